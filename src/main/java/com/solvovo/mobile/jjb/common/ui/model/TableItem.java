package com.solvovo.mobile.jjb.common.ui.model;

import android.text.InputType;

import java.util.List;

/**
 * Value holder for one table row. Each constructor sets only some fields and the rest keep the
 * defaults declared below. The overload chosen therefore decides which of left, middle and right
 * is filled and which color field is used.
 */
public class TableItem {

    /**
     * 左边是图标，左上是标题，左下是修改量, 右边是"创建中"
     * @param _drawable
     * @param _color
     * @param left
     * @param prompt
     * @param list
     */
    public TableItem(int _drawable, int _color , String left , String prompt , List<String> list) {
    	 // The list reference is kept as passed, not copied, so later changes by the caller show
    	 // in this row. null is allowed.
    	 mDrawable = _drawable;
         this.left = left;
         this.mColor = _color;
         this.list = list;
         this.prompt = prompt;
	}
    
    /**
     * 
     * @param _drawable
     * @param _color
     * @param left
     * @param prompt
     * @param list
     * @param marginTop
     */
    public TableItem(int _drawable, int _color , String left , String prompt , List<String> list,int marginTop) {
    	 mDrawable = _drawable;
         this.left = left;
         this.mColor = _color;
         this.list = list;
         this.prompt = prompt;
         this.marginTop = marginTop;
	}
    
    
    
   
	/**
     * 只有标题,标题颜色，是否是右边颜色
     * @param left
     * @param right
     * @param _color
     * @param rightColor rightColor is true right textColor is color ,false middle textColor is color;
     */
    public TableItem(String left , String right, int _color, boolean rightColor) {
   	 	// Only one of right and middle receives the text, picked by rightColor, and the other
   	 	// stays null. mColor is stored either way, and isRightTextColor records which text it is
   	 	// meant for.
   	 	this.left = left;
   	 	this.mColor = _color;
   	 	this.isRightTextColor = rightColor;
   	 	
   	 	if (rightColor) {
			this.right = right;
		}else {
			this.middle = right;
		}
	}

    /**
     * 只有标题,标题颜色，是否是右边颜色，间距
     * @param left
     * @param right
     * @param _color
     * @param rightColor rightColor is true right textColor is color ,false middle textColor is color;
     * @param marginTop
     */
    public TableItem(String left , String right, int _color, boolean rightColor , int marginTop) {
   	 // Same routing as the four-argument form, plus marginTop replacing the default of 1.
   	 this.left = left;
   	 this.mColor = _color;
   	 this.isRightTextColor = rightColor;
   	 if (rightColor) {
		 this.right = right;
	 }else {
		 this.middle = right;
	 }
   	 
   	 this.marginTop = marginTop;
	}

    /**
     * 只有标题,标题颜色，是否是右边颜色，间距，最小高度
     * @param left
     * @param right
     * @param _color
     * @param rightColor rightColor is true right textColor is color ,false middle textColor is color;
     * @param marginTop
     * @param height 最小高度，单位dp
     */
    public TableItem(String left , String right, int _color, boolean rightColor , int marginTop, int height) {
   	 // Same routing again. height is a minimum in dp, and 0 leaves it unset.
   	 this.left = left;
   	 this.mColor = _color;
   	 this.isRightTextColor = rightColor;
   	 if (rightColor) {
		 this.right = right;
	 }else {
		 this.middle = right;
	 }
   	 
   	 this.marginTop = marginTop;
   	 this.height = height;
	}

    
    
    /**
     * Plain pair with no color or icon, so mColor and mDrawable stay -1 and isRightTextColor stays
     * true.
     */
    public TableItem(String left , String right) {
   	 	this.left = left;
		this.right = right;
	}
    
    /**
     * 左上标题，中间显示内容, 右边输入, edittext 是否可以修改内容
     * @param _drawable
     * @param left
     * @param hint
     * @param isEditText true as able to change, false as not change
     */
    public TableItem(int _drawable , String left , String hint , boolean isEditText) {
   	 // Only the position of the int distinguishes this from the (String, String, int, boolean)
   	 // overload, which fills right or middle instead of hint.
   	 mDrawable = _drawable;
   	 this.left = left;
   	 this.isEditText = isEditText;
   	 this.hint = hint;
	}
    
    
    /**
     * 左上标题，中间显示内容, 右边输入, edittext 是否可以修改内容
     * @param _drawable
     * @param left
     * @param hint
     * @param isEditText true as able to change, false as not change
     * @param inputType 输入框类型
     */
    public TableItem(int _drawable , String left , String hint , boolean isEditText, int inputType) {
   	 // inputType replaces the TYPE_CLASS_TEXT default; any android.text.InputType value fits.
   	 mDrawable = _drawable;
   	 this.left = left;
   	 this.isEditText = isEditText;
   	 this.hint = hint;
   	 this.inputType =inputType;
	}
    
    /**
     * 
     * @param _drawable
     * @param left
     * @param hint
     * @param isEditText
     * @param inputType 输入框类型
     * @param marginTop
     */
    public TableItem(int _drawable , String left , String hint , boolean isEditText, int inputType, int marginTop) {
   	 mDrawable = _drawable;
   	 this.left = left;
   	 this.isEditText = isEditText;
   	 this.hint = hint;
   	 this.marginTop = marginTop;
   	 this.inputType =inputType;
	}
    
    
    /**
     * 扩展修改,增加输入框的最小高度
     * @param _drawable
     * @param left
     * @param hint
     * @param isEditText
     * @param inputType 输入框类型
     * @param marginTop
     * @param height 最小高度，单位dp
     */
    public TableItem(int _drawable , String left , String hint , boolean isEditText, int inputType, int marginTop, int height) {
    	 mDrawable = _drawable;
       	 this.left = left;
       	 this.isEditText = isEditText;
       	 this.hint = hint;
       	 this.marginTop = marginTop;
       	 this.inputType =inputType;
       	 this.height = height;
	}
    
    
    /**
     * 左上标题，中间显示内容, 右边输入, edittext 是否可以修改内容
     * @param _drawable
     * @param left
     * @param hint
     * @param isEditText
     * @param inputType
     * @param isShowImageBtn  是否显示右边的按钮,true 显示，false 不显示
     */
    public TableItem(int _drawable , String left , String hint , boolean isEditText, int inputType, boolean isShowImageBtn) {
   	 mDrawable = _drawable;
   	 this.left = left;
   	 this.isEditText = isEditText;
   	 this.hint = hint;
   	 this.inputType =inputType;
   	 this.isShowImageButton = isShowImageBtn;
	}
    
    /**
     * 左上标题，中间显示内容,右边增加按钮
     * @param left 左边文字
     * @param right 右边文字
     * @param _color 文字颜色
     * @param rightColor 颜色是否用于右边文字
     * @param _drawable 图标
     * @param isShowImageBtn 是否显示按钮，true 为显示,false 为不显示
     */
    public TableItem(String left , String right, int _color, boolean rightColor,int _drawable, boolean isShowImageBtn) {
   	 // _drawable goes into mDrawable, the same field the icon constructors use. rightDrawable
   	 // stays -1.
   	 this.left = left;
   	 this.mColor = _color;
   	 this.isRightTextColor = rightColor;
   	 if (rightColor) {
		 this.right = right;
		}else {
			 this.middle = right;
		}
   	 this.mDrawable = _drawable;
   	 this.isShowImageButton = isShowImageBtn;
   	 
	}
    
    /**
     * 左上标题，中间显示内容,右边增加按钮,最小高度
     * @param left 左边文字
     * @param right 右边文字
     * @param _color 文字颜色
     * @param rightColor 颜色是否用于右边文字
     * @param _drawable 图标
     * @param isShowImageBtn 是否显示按钮，true 为显示,false 为不显示
     * @param height 最小高度，单位dp
     */
    public TableItem(String left , String right, int _color, boolean rightColor,int _drawable, boolean isShowImageBtn, int height) {
   	 this.left = left;
   	 this.mColor = _color;
   	 this.isRightTextColor = rightColor;
   	 if (rightColor) {
		 this.right = right;
		}else {
			 this.middle = right;
		}
   	 this.mDrawable = _drawable;
   	 this.isShowImageButton = isShowImageBtn;
   	 this.height = height;
   	 
	}
    
    
    
    /**
     * 
     *  主要用于图片页面按钮带图标的
     * @param left 左边文字
     * @param right 右边文字
     * @param _color 左边文字颜色
     * @param rightColor 右边右边文字颜色
     * @param _drawable 按钮背景图资源ID
     * @param showLeftImageBtn 是否显示左边按钮
     * @param right_drawable 按钮背景图资源ID
     * @param showRightImageBtn 是否显示右边按钮
     */
    public TableItem(String left , String right, int _color, boolean rightColor,int _drawable, boolean showLeftImageBtn, int right_drawable, boolean showRightImageBtn) {
      	 // This is the only constructor that sets rightDrawable. The left button image goes to
      	 // mDrawable, and each button has its own show flag.
      	 this.left = left;
      	 this.mColor = _color;
      	 this.isRightTextColor = rightColor;
      	 if (rightColor) {
   		 	this.right = right;
   		}else {
			 this.middle = right;
		}
      	 this.mDrawable = _drawable;
      	 this.rightDrawable = right_drawable;
      	 
      	 this.isShowImageButton = showLeftImageBtn;
      	 this.isShowRightImageBtn = showRightImageBtn;
      	 
   	}
   
    /**
     * 条目中间显示图片的构造方法
     * @param left 左边文字
     * @param right 右边文字
     * @param _color 左边文字颜色
     * @param rightColor 右边右边文字颜色
     * @param _drawable 右边图标图标资源id(例如按钮背景图)
     * @param isShowImageButton 是否显示右边按钮
     * @param isShowRightImageView 是否显示右边图标图像
     */
    public TableItem(String left , String right, int _color, boolean rightColor,int _drawable, boolean isShowImageButton, boolean isShowRightImageView) {
         // isShowRightImageView is separate from isShowRightImageBtn. This constructor sets the
         // view flag and leaves the button flag false.
         this.left = left;
         this.mColor = _color;
         this.isRightTextColor = rightColor;
         if (rightColor) {
            this.right = right;
        }else {
             this.middle = right;
        }
         this.mDrawable = _drawable;
         this.isShowImageButton = isShowImageButton;
         
         this.isShowRightImageView = isShowRightImageView;
        
    }

    
	public TableItem(String left) {
		this.left = left;
	}
	
	
    
    /**
     * 只有标题 标题为居中显示
     * @param left
     * @param middle
     * @param right
     * @param _color
     */
    public TableItem(String left , String middle, String right, int _color) {
   	 this.left = left;
   	 this.mColor = _color;
   	 this.middle = middle;
   	 this.right = right;
	}

    /**
     * @param leftColor
     * @param rightColor
     * @param left
     * @param right
     */
    public TableItem(int leftColor, int rightColor, String left,String right) {
        // Per-side colors go to leftColor and rightColor. mColor stays -1 and right is always
        // filled.
        this.left = left;
        this.right = right;
        this.leftColor = leftColor;
        this.rightColor = rightColor;
    }

    /**
     * @param leftColor
     * @param rightColor
     * @param left
     * @param right
     * @param isRightColor
     */
    public TableItem(int leftColor, int rightColor, String left,String right, boolean isRightColor) {
        // When isRightColor is false, the text moves to middle and its color to mColor, leaving
        // rightColor at -1. When it is true, mColor stays -1.
        this.left = left;
        this.leftColor = leftColor;
        this.isRightTextColor = isRightColor;
        if (isRightColor) {
            this.right = right;
            this.rightColor = rightColor;
        }else {
            this.middle = right;
            this.mColor = rightColor;
        }
       
    }


    /**
     * @param leftColor
     * @param rightColor
     * @param left
     * @param right
     * @param isRightColor
     * @param marginTop
     */
    public TableItem(int leftColor, int rightColor, String left,String right, boolean isRightColor, int marginTop) {
        // Same split as the five-argument form, with marginTop replacing the default of 1.
        this.left = left;
        this.leftColor = leftColor;
        this.isRightTextColor = isRightColor;
        if (isRightColor) {
            this.right = right;
            this.rightColor = rightColor;
        }else {
            this.middle = right;
            this.mColor = rightColor;
        }
        this.marginTop = marginTop;
    }

    
    /**
     * 
     * 只是把图标和左边文字颜色(例如：基础版中详情界面使用)
     * @param _drawable
     * @param left
     * @param right
     * @param color
     */
    public TableItem(int _drawable, String left , String right, int color) {
        // right is set whatever isRightTextColor says, and that flag stays true. The order of the
        // int arguments distinguishes this from the (int, int, String, String) two-color overload.
        this.mDrawable = _drawable;
        this.left = left;
        this.right = right;
        this.mColor = color;
    } 

    /**
     * 带复选框的条目, 不可编辑时hint显示在中间
     * @param isShowCheckBox 是否显示checkbox布局
     * @param _drawable
     * @param left
     * @param hint
     * @param isEditText
     * @param inputType 输入框类型
     */
    public TableItem(boolean isShowCheckBox, int _drawable , String left , String hint , boolean isEditText, int inputType) {
        // An editable row keeps the text as the input hint. A read-only row puts the same text in
        // middle and leaves hint null.
        this.isShowCheckBox = isShowCheckBox;
        this.mDrawable = _drawable;
        this.left = left;
        if (isEditText) {
            this.hint = hint;
        }else {
            this.middle = hint;
        }
        this.isEditText = isEditText;
        this.inputType = inputType;
    }
    
    
    
    private String left;
    private String right;
    private String middle;
    private String hint;
    /**
     * Default for rows that never choose an input type; constants come from
     * android.text.InputType.
     */
    private int inputType = InputType.TYPE_CLASS_TEXT;
    /**
     * null unless a list constructor or setList supplies one.
     */
    private List<String> list;//默认空判断
    private String prompt;
    /**
     * -1 means no resource id was given. The color fields below use the same value for not set.
     */
    private int mDrawable = -1;
    private int rightDrawable = -1 ;
    /**
     * Defaults to 0.
     */
    private int selectIndex;
    private int mColor = -1;
    private int leftColor = -1;
    private int rightColor = -1;
    /**
     * The default gap is 1, not the 0 that BasicItem and ViewItem start with.
     */
    private int marginTop = 1;
    /**
     * Minimum height in dp; 0 means no minimum was requested.
     */
    private int height = 0;
    private boolean isEditText;
    /**
     * Separate from isShowCheckBox. No constructor sets this one; only setCheckbox does.
     */
    private boolean isCheckbox ; //是否是复选框布局(true,是复选框方式)
    /**
     * True by default, so a row built without a color choice reports mColor as meant for the
     * right-hand text.
     */
    private boolean isRightTextColor = true;
    private boolean isShowImageButton = false;
    private boolean isShowRightImageBtn = false;
    
    /**
     * 判断是否显示checkbox布局
     */
    private boolean isShowCheckBox = false; 
    
    /**
     * 是否显示右边的图标图像
     */
    private boolean isShowRightImageView = false;
    
  
    
    public int getLeftColor() {
        return leftColor;
    }


    public void setLeftColor(int leftColor) {
        this.leftColor = leftColor;
    }


    public int getRightColor() {
        return rightColor;
    }


    public void setRightColor(int rightColor) {
        this.rightColor = rightColor;
    }


    public boolean isCheckbox() {
        return isCheckbox;
    }


    public void setCheckbox(boolean isCheckbox) {
        this.isCheckbox = isCheckbox;
    }


    public int getHeight() {
        return height;
    }


    public void setHeight(int height) {
        this.height = height;
    }


    public int getDrawable() {
        return mDrawable;
    }

    public void setDrawable(int drawable) {
        this.mDrawable = drawable;
    }

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }


    public String getMiddle() {
        return middle;
    }


    public void setMiddle(String middle) {
        this.middle = middle;
    }


    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        this.mColor = color;
    }

    public boolean isEditText() {
        return isEditText;
    }

    public void setEditText(boolean isEditText) {
        this.isEditText = isEditText;
    }

    public List<String> getList() {
        return list;
    }


    public void setList(List<String> list) {
        this.list = list;
    }


    public int getSelectIndex() {
        return selectIndex;
    }


    /**
     * Accepts any int, including negatives or values past the size of list.
     */
    public void setSelectIndex(int index) {
        this.selectIndex = index;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getPrompt() {
        return prompt;
    }


    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }


    public int getMarginTop() {
        return marginTop;
    }
    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    
    public boolean isRightTextColor() {
        return isRightTextColor;
    }


    public void setRightTextColor(boolean isRightTextColor) {
        this.isRightTextColor = isRightTextColor;
    }


    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

 
    public boolean isShowImageButton() {
        return isShowImageButton;
    }


    public void setShowImageButton(boolean isShowImageButton) {
        this.isShowImageButton = isShowImageButton;
    }

 

    public boolean isShowRightImageBtn() {
        return isShowRightImageBtn;
    }


    public void setShowRightImageBtn(boolean isShowRightImageBtn) {
        this.isShowRightImageBtn = isShowRightImageBtn;
    }
    

    public int getRightDrawable() {
        return rightDrawable;
    }

    public void setRightDrawable(int rightDrawable) {
        this.rightDrawable = rightDrawable;
    }

    public boolean isShowCheckBox() {
        return isShowCheckBox;
    }

    public void setShowCheckBox(boolean isShowCheckBox) {
        this.isShowCheckBox = isShowCheckBox;
    }

    public boolean isShowRightImageView() {
        return isShowRightImageView;
    }

    public void setShowRightImageView(boolean isShowRightImageView) {
        this.isShowRightImageView = isShowRightImageView;
    }

}
