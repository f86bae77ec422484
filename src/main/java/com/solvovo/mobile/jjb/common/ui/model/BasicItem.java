/*
 * List row model holding the text, icon, colour and display flags for one row, plus the IListItem
 * spacing and clickability values. Each constructor fills one layout combination and leaves every
 * other field at its declared default. Setters allow later change, and renderers read the values
 * back through the getters.
 */
package com.solvovo.mobile.jjb.common.ui.model;

public class BasicItem implements IListItem {

    /**
     * 详情页面
     * 左边有图标，上面标题，下面副标题，右边条目数
     *
     * @param _drawable R.drawable.hr
     * @param _title    "人力"
     * @param _subtitle "招聘"
     * @param _itemCount
     */
    public BasicItem(int _drawable, String _title ,
                     String _subtitle , String _itemCount) {
        mDrawable = _drawable;
        mTitle = _title;
        mSubtitle = _subtitle;
        mItemCount = _itemCount;
    }


    /**
     * 左边只有图标，右边上面标题，下面副标题，
     *
     * @param _drawable R.drawable.hr
     * @param _title    "人力"
     * @param _subtitle "招聘"
     */
    public BasicItem(int _drawable , String _title , String _subtitle) {
        mDrawable = _drawable;
        mTitle = _title;
        mSubtitle = _subtitle;
    }


    /**
     * 左边只有图标，右边上面标题，下面副标题，字体颜色
     *
     * @param _drawable R.drawable.hr
     * @param _title    "人力"
     * @param _subtitle "招聘"
     * @param _color    -9
     */
    public BasicItem(int _drawable , String _title ,
                     String _subtitle , int _color) {
        mDrawable = _drawable;
        mTitle = _title;
        mSubtitle = _subtitle;
        mColor = _color;
    }

    /**
     * 左边有图标，右上有标题，右下角有时间
     *
     * @param _drawable
     * @param _title
     * @param _subtitle
     */
    public BasicItem(int _drawable , String _title ,
                     String _subtitle ,
                     int _color , int marginTop) {
        mDrawable = _drawable;
        mTitle = _title;
        mSubtitle = _subtitle;
        mColor = _color;
        this.marginTop = marginTop;
    }

    /**
     * 右边上加标题，下加图片。
     *
     * @param _title    "标题名称"
     * @param _drawable ""
     * @param isImage   "true"
     */
    public BasicItem(String _title , int _drawable , boolean isImage) {
        mTitle = _title;
        mDrawable = _drawable;
        this.isImage = isImage;
    }


    /**
     * 左边显示相应的名字，例如：二级列表中的添加的图片是否已审核
     *
     * @param _title    String R.drawable.true_d
     * @param _url      String 暂无
     * @param isImage   boolean 标识是否显示为图片（1：是，0：否
     * @param isDansui  boolean 标识是否显示为单随（1：是，0：否）（例如：二级列表中的添加的图片显示单随，相应的审核的状态悬浮图片及状态文字，可以写在Title里面）
     */
    public BasicItem(String _title, String _url, boolean isImage, boolean isDansui) {
        mTitle = _title;
        this.url = _url;

        System.out.println("看完还要看-----------------" + url);

        this.isImage = isImage;
        this.isDansui = isDansui;
    }

    /**
     * Field initializers run before any constructor body even though they are declared below the
     * constructors, so defaults like mClickable true and mDrawable -1 hold unless a constructor
     * overwrites them.
     */
    private String mTitle;
    private String mSubtitle;
    private String mItemCount;
    private boolean mClickable = true;
    /**
     * -1 is what getDrawable and getColor return when neither a constructor nor a setter assigned
     * a value, so callers can test for it.
     */
    private int mDrawable = -1;
    private int mColor = -1;
    /**
     * 0 dp gap above the row unless a marginTop constructor or setMarginTop changes it.
     */
    private int marginTop = 0;

    /**
     * 是否是图片标识（1：是，0：否）
     */
    private boolean isImage;
    /**
     * 是否是单随标识（1：是，0：否
     */
    private boolean isDansui = false;
    /**
     * 图片路径
     */
    private String url;

    /**
     * 是否是复选框布局(true,是复选框方式)
     */
    private boolean isCheckbox;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isDansui() {
        return isDansui;
    }

    public void setDansui(boolean isDansui) {
        this.isDansui = isDansui;
    }



    /**
     * No constructor sets this, so it stays false until setCheckbox is called.
     */
    public boolean isCheckbox() {
        return isCheckbox;
    }

    public void setCheckbox(boolean isCheckbox) {
        this.isCheckbox = isCheckbox;
    }

    public boolean isImage() {
        return isImage;
    }

    public void setImage(boolean isImage) {
        this.isImage = isImage;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public BasicItem(String _title) {
        mTitle = _title;
    }

    /**
     * Title-only row with a top gap; for example, new BasicItem("a", 10) gives marginTop 10 and a
     * null subtitle.
     */
    public BasicItem(String _title, int marginTop) {
        mTitle = _title;
        this.marginTop = marginTop;
    }

    public BasicItem(String _title, String _subtitle) {
        mTitle = _title;
        mSubtitle = _subtitle;
    }

    public BasicItem(String _title, String _subtitle,
                     String _itemCount) {
        mTitle = _title;
        mSubtitle = _subtitle;
        mItemCount = _itemCount;
    }

    public BasicItem(String _title, String _subtitle,
                     String _itemCount, int marginTop) {
        mTitle = _title;
        mSubtitle = _subtitle;
        mItemCount = _itemCount;
        this.marginTop = marginTop;
    }

    /**
     * The three-argument String, String overloads are chosen by the third argument's type: boolean
     * sets clickability, int sets colour, String sets the item count.
     */
    public BasicItem(String _title, String _subtitle,
                     boolean _clickable) {
        mTitle = _title;
        mSubtitle = _subtitle;
        mClickable = _clickable;
    }

    public BasicItem(String _title, String _subtitle,
                     int _color) {
        mTitle = _title;
        mSubtitle = _subtitle;
        mColor = _color;
    }

    public int getDrawable() {
        return mDrawable;
    }

    public void setDrawable(int drawable) {
        this.mDrawable = drawable;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public void setSubtitle(String summary) {
        this.mSubtitle = summary;
    }

    public String getItemCount() {
        return mItemCount;
    }

    public void setItemCount(String mItemCount) {
        this.mItemCount = mItemCount;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int mColor) {
        this.mColor = mColor;
    }

    /**
     * Defaults to true, so rows respond to clicks unless built with the boolean constructor or
     * changed through setClickable.
     */
    @Override
    public boolean isClickable() {
        return mClickable;
    }

    @Override
    public void setClickable(boolean clickable) {
        this.mClickable = clickable;
    }

}
