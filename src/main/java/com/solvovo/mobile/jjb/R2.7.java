package com.solvovo.mobile.jjb;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

/**
 * Resource holder class. Declares the attr resource constants from pickerview_dividerColor
 * through windowNoTitle and the array resource constants from btg_report_tag_priority_name
 * through props_title.
 */
public final class R2 {
	/**
	 * Array resource ids. Every value here shares the high half 0x7f03 and the low half counts up
	 * by one, 0x0000 through 0x0008, in the same order as the field names sorted alphabetically.
	 * Inserting a name in the middle would shift every later value by one, so the whole block has
	 * to change together rather than one field at a time.
	 */
	public static final class array {
		/**
		 * The annotation lets lint reject an id of another resource type passed where an array id
		 * is expected. It changes nothing at run time; the field is still a plain int.
		 */
		@ArrayRes
		public static final int btg_report_tag_priority_name = 0x7f030000;
		@ArrayRes
		public static final int btg_tag_priority_res = 0x7f030001;
		@ArrayRes
		public static final int message_titles = 0x7f030002;
		@ArrayRes
		public static final int ng_back_pack = 0x7f030003;
		@ArrayRes
		public static final int person_application_item_txt = 0x7f030004;
		@ArrayRes
		public static final int person_manage_item_txt = 0x7f030005;
		@ArrayRes
		public static final int person_recommend_item_txt = 0x7f030006;
		@ArrayRes
		public static final int props_mine = 0x7f030007;
		@ArrayRes
		public static final int props_title = 0x7f030008;
	}
	/**
	 * Attr resource ids. These share the high half 0x7f04 and run without gaps from 0x013d to
	 * 0x0200, ordered by field name with uppercase sorting before lowercase. Because each field is
	 * a static final int with a constant initializer, javac inlines the number into every class
	 * that reads it, including annotation arguments. A changed value only reaches callers once
	 * they are recompiled.
	 */
	public static final class attr {
		/**
		 * Marks the int as an attribute id for lint. The annotation is not checked at run time, so
		 * any int still compiles and runs where these fields are used.
		 */
		@AttrRes
		public static final int pickerview_dividerColor = 0x7f04013d;
		@AttrRes
		public static final int pickerview_gravity = 0x7f04013e;
		@AttrRes
		public static final int pickerview_lineSpacingMultiplier = 0x7f04013f;
		@AttrRes
		public static final int pickerview_textColorCenter = 0x7f040140;
		@AttrRes
		public static final int pickerview_textColorOut = 0x7f040141;
		@AttrRes
		public static final int pickerview_textSize = 0x7f040142;
		@AttrRes
		public static final int popupMenuStyle = 0x7f040143;
		@AttrRes
		public static final int popupTheme = 0x7f040144;
		@AttrRes
		public static final int popupWindowStyle = 0x7f040145;
		@AttrRes
		public static final int preserveIconSpacing = 0x7f040146;
		@AttrRes
		public static final int pressedTranslationZ = 0x7f040147;
		@AttrRes
		public static final int progressBarPadding = 0x7f040148;
		@AttrRes
		public static final int progressBarStyle = 0x7f040149;
		@AttrRes
		public static final int progress_paint_color = 0x7f04014a;
		@AttrRes
		public static final int progress_paint_width = 0x7f04014b;
		@AttrRes
		public static final int progress_text_color = 0x7f04014c;
		@AttrRes
		public static final int progress_text_size = 0x7f04014d;
		@AttrRes
		public static final int ptrAdapterViewBackground = 0x7f04014e;
		@AttrRes
		public static final int ptrAnimationStyle = 0x7f04014f;
		@AttrRes
		public static final int ptrDrawable = 0x7f040150;
		@AttrRes
		public static final int ptrDrawableBottom = 0x7f040151;
		@AttrRes
		public static final int ptrDrawableEnd = 0x7f040152;
		@AttrRes
		public static final int ptrDrawableStart = 0x7f040153;
		@AttrRes
		public static final int ptrDrawableTop = 0x7f040154;
		@AttrRes
		public static final int ptrHeaderBackground = 0x7f040155;
		@AttrRes
		public static final int ptrHeaderSubTextColor = 0x7f040156;
		@AttrRes
		public static final int ptrHeaderTextAppearance = 0x7f040157;
		@AttrRes
		public static final int ptrHeaderTextColor = 0x7f040158;
		@AttrRes
		public static final int ptrListViewExtrasEnabled = 0x7f040159;
		@AttrRes
		public static final int ptrMode = 0x7f04015a;
		@AttrRes
		public static final int ptrOverScroll = 0x7f04015b;
		@AttrRes
		public static final int ptrRefreshableViewBackground = 0x7f04015c;
		@AttrRes
		public static final int ptrRotateDrawableWhilePulling = 0x7f04015d;
		@AttrRes
		public static final int ptrScrollingWhileRefreshingEnabled = 0x7f04015e;
		@AttrRes
		public static final int ptrShowIndicator = 0x7f04015f;
		@AttrRes
		public static final int ptrSubHeaderTextAppearance = 0x7f040160;
		@AttrRes
		public static final int queryBackground = 0x7f040161;
		@AttrRes
		public static final int queryHint = 0x7f040162;
		@AttrRes
		public static final int radioButtonStyle = 0x7f040163;
		@AttrRes
		public static final int ratingBarStyle = 0x7f040164;
		@AttrRes
		public static final int ratingBarStyleIndicator = 0x7f040165;
		@AttrRes
		public static final int ratingBarStyleSmall = 0x7f040166;
		@AttrRes
		public static final int reverseLayout = 0x7f040167;
		@AttrRes
		public static final int rightViewId = 0x7f040168;
		@AttrRes
		public static final int rippleColor = 0x7f040169;
		@AttrRes
		public static final int scrimAnimationDuration = 0x7f04016a;
		@AttrRes
		public static final int scrimVisibleHeightTrigger = 0x7f04016b;
		@AttrRes
		public static final int searchHintIcon = 0x7f04016c;
		@AttrRes
		public static final int searchIcon = 0x7f04016d;
		@AttrRes
		public static final int searchViewStyle = 0x7f04016e;
		@AttrRes
		public static final int seekBarStyle = 0x7f04016f;
		@AttrRes
		public static final int selectableItemBackground = 0x7f040170;
		@AttrRes
		public static final int selectableItemBackgroundBorderless = 0x7f040171;
		@AttrRes
		public static final int selectedColor = 0x7f040172;
		@AttrRes
		public static final int showAsAction = 0x7f040173;
		@AttrRes
		public static final int showDividers = 0x7f040174;
		@AttrRes
		public static final int showText = 0x7f040175;
		@AttrRes
		public static final int showTitle = 0x7f040176;
		@AttrRes
		public static final int singleChoiceItemLayout = 0x7f040177;
		@AttrRes
		public static final int spanCount = 0x7f040178;
		@AttrRes
		public static final int spinBars = 0x7f040179;
		@AttrRes
		public static final int spinnerDropDownItemStyle = 0x7f04017a;
		@AttrRes
		public static final int spinnerStyle = 0x7f04017b;
		@AttrRes
		public static final int splitTrack = 0x7f04017c;
		@AttrRes
		public static final int srcCompat = 0x7f04017d;
		@AttrRes
		public static final int stackFromEnd = 0x7f04017e;
		@AttrRes
		public static final int state_above_anchor = 0x7f04017f;
		@AttrRes
		public static final int state_collapsed = 0x7f040180;
		@AttrRes
		public static final int state_collapsible = 0x7f040181;
		@AttrRes
		public static final int statusBarBackground = 0x7f040182;
		@AttrRes
		public static final int statusBarScrim = 0x7f040183;
		@AttrRes
		public static final int subMenuArrow = 0x7f040184;
		@AttrRes
		public static final int submitBackground = 0x7f040185;
		@AttrRes
		public static final int subtitle = 0x7f040186;
		@AttrRes
		public static final int subtitleTextAppearance = 0x7f040187;
		@AttrRes
		public static final int subtitleTextColor = 0x7f040188;
		@AttrRes
		public static final int subtitleTextStyle = 0x7f040189;
		@AttrRes
		public static final int suggestionRowLayout = 0x7f04018a;
		@AttrRes
		public static final int switchMinWidth = 0x7f04018b;
		@AttrRes
		public static final int switchPadding = 0x7f04018c;
		@AttrRes
		public static final int switchStyle = 0x7f04018d;
		@AttrRes
		public static final int switchTextAppearance = 0x7f04018e;
		@AttrRes
		public static final int tabBackground = 0x7f04018f;
		@AttrRes
		public static final int tabContentStart = 0x7f040190;
		@AttrRes
		public static final int tabGravity = 0x7f040191;
		@AttrRes
		public static final int tabIndicatorColor = 0x7f040192;
		@AttrRes
		public static final int tabIndicatorHeight = 0x7f040193;
		@AttrRes
		public static final int tabMaxWidth = 0x7f040194;
		@AttrRes
		public static final int tabMinWidth = 0x7f040195;
		@AttrRes
		public static final int tabMode = 0x7f040196;
		@AttrRes
		public static final int tabPadding = 0x7f040197;
		@AttrRes
		public static final int tabPaddingBottom = 0x7f040198;
		@AttrRes
		public static final int tabPaddingEnd = 0x7f040199;
		@AttrRes
		public static final int tabPaddingStart = 0x7f04019a;
		@AttrRes
		public static final int tabPaddingTop = 0x7f04019b;
		@AttrRes
		public static final int tabSelectedTextColor = 0x7f04019c;
		@AttrRes
		public static final int tabTextAppearance = 0x7f04019d;
		@AttrRes
		public static final int tabTextColor = 0x7f04019e;
		/**
		 * A field named text is legal here because it lives in the nested class attr. Callers must
		 * qualify it as R2.attr.text, which keeps it from clashing with any other text field
		 * elsewhere.
		 */
		@AttrRes
		public static final int text = 0x7f04019f;
		@AttrRes
		public static final int textAllCaps = 0x7f0401a0;
		@AttrRes
		public static final int textAppearanceLargePopupMenu = 0x7f0401a1;
		@AttrRes
		public static final int textAppearanceListItem = 0x7f0401a2;
		@AttrRes
		public static final int textAppearanceListItemSecondary = 0x7f0401a3;
		@AttrRes
		public static final int textAppearanceListItemSmall = 0x7f0401a4;
		@AttrRes
		public static final int textAppearancePopupMenuHeader = 0x7f0401a5;
		@AttrRes
		public static final int textAppearanceSearchResultSubtitle = 0x7f0401a6;
		@AttrRes
		public static final int textAppearanceSearchResultTitle = 0x7f0401a7;
		@AttrRes
		public static final int textAppearanceSmallPopupMenu = 0x7f0401a8;
		@AttrRes
		public static final int textColorAlertDialogListItem = 0x7f0401a9;
		@AttrRes
		public static final int textColorError = 0x7f0401aa;
		@AttrRes
		public static final int textColorSearchUrl = 0x7f0401ab;
		@AttrRes
		public static final int textPaddingLeft = 0x7f0401ac;
		@AttrRes
		public static final int textPaddingRight = 0x7f0401ad;
		@AttrRes
		public static final int textSize = 0x7f0401ae;
		@AttrRes
		public static final int textsize = 0x7f0401af;
		@AttrRes
		public static final int theme = 0x7f0401b0;
		@AttrRes
		public static final int thickness = 0x7f0401b1;
		@AttrRes
		public static final int thumbTextPadding = 0x7f0401b2;
		@AttrRes
		public static final int thumbTint = 0x7f0401b3;
		@AttrRes
		public static final int thumbTintMode = 0x7f0401b4;
		@AttrRes
		public static final int tickMark = 0x7f0401b5;
		@AttrRes
		public static final int tickMarkTint = 0x7f0401b6;
		@AttrRes
		public static final int tickMarkTintMode = 0x7f0401b7;
		@AttrRes
		public static final int tint = 0x7f0401b8;
		@AttrRes
		public static final int tintMode = 0x7f0401b9;
		@AttrRes
		public static final int title = 0x7f0401ba;
		@AttrRes
		public static final int titleEnabled = 0x7f0401bb;
		@AttrRes
		public static final int titleMargin = 0x7f0401bc;
		@AttrRes
		public static final int titleMarginBottom = 0x7f0401bd;
		@AttrRes
		public static final int titleMarginEnd = 0x7f0401be;
		@AttrRes
		public static final int titleMarginStart = 0x7f0401bf;
		@AttrRes
		public static final int titleMarginTop = 0x7f0401c0;
		@AttrRes
		public static final int titleMargins = 0x7f0401c1;
		@AttrRes
		public static final int titleTextAppearance = 0x7f0401c2;
		@AttrRes
		public static final int titleTextColor = 0x7f0401c3;
		@AttrRes
		public static final int titleTextStyle = 0x7f0401c4;
		@AttrRes
		public static final int tl_bar_color = 0x7f0401c5;
		@AttrRes
		public static final int tl_bar_stroke_color = 0x7f0401c6;
		@AttrRes
		public static final int tl_bar_stroke_width = 0x7f0401c7;
		@AttrRes
		public static final int tl_divider_color = 0x7f0401c8;
		@AttrRes
		public static final int tl_divider_padding = 0x7f0401c9;
		@AttrRes
		public static final int tl_divider_width = 0x7f0401ca;
		@AttrRes
		public static final int tl_iconGravity = 0x7f0401cb;
		@AttrRes
		public static final int tl_iconHeight = 0x7f0401cc;
		@AttrRes
		public static final int tl_iconMargin = 0x7f0401cd;
		@AttrRes
		public static final int tl_iconVisible = 0x7f0401ce;
		@AttrRes
		public static final int tl_iconWidth = 0x7f0401cf;
		@AttrRes
		public static final int tl_indicator_anim_duration = 0x7f0401d0;
		@AttrRes
		public static final int tl_indicator_anim_enable = 0x7f0401d1;
		@AttrRes
		public static final int tl_indicator_bounce_enable = 0x7f0401d2;
		@AttrRes
		public static final int tl_indicator_color = 0x7f0401d3;
		@AttrRes
		public static final int tl_indicator_corner_radius = 0x7f0401d4;
		@AttrRes
		public static final int tl_indicator_gravity = 0x7f0401d5;
		@AttrRes
		public static final int tl_indicator_height = 0x7f0401d6;
		@AttrRes
		public static final int tl_indicator_margin_bottom = 0x7f0401d7;
		@AttrRes
		public static final int tl_indicator_margin_left = 0x7f0401d8;
		@AttrRes
		public static final int tl_indicator_margin_right = 0x7f0401d9;
		@AttrRes
		public static final int tl_indicator_margin_top = 0x7f0401da;
		@AttrRes
		public static final int tl_indicator_style = 0x7f0401db;
		@AttrRes
		public static final int tl_indicator_width = 0x7f0401dc;
		@AttrRes
		public static final int tl_indicator_width_equal_title = 0x7f0401dd;
		@AttrRes
		public static final int tl_tab_padding = 0x7f0401de;
		@AttrRes
		public static final int tl_tab_space_equal = 0x7f0401df;
		@AttrRes
		public static final int tl_tab_width = 0x7f0401e0;
		@AttrRes
		public static final int tl_textAllCaps = 0x7f0401e1;
		@AttrRes
		public static final int tl_textBold = 0x7f0401e2;
		@AttrRes
		public static final int tl_textSelectColor = 0x7f0401e3;
		@AttrRes
		public static final int tl_textUnselectColor = 0x7f0401e4;
		/**
		 * tl_textsize is a third id, 0x7f0401e5, distinct from both textSize and textsize above.
		 * It sorts after them only because of its tl_ prefix.
		 */
		@AttrRes
		public static final int tl_textsize = 0x7f0401e5;
		@AttrRes
		public static final int tl_underline_color = 0x7f0401e6;
		@AttrRes
		public static final int tl_underline_gravity = 0x7f0401e7;
		@AttrRes
		public static final int tl_underline_height = 0x7f0401e8;
		@AttrRes
		public static final int toolbarId = 0x7f0401e9;
		@AttrRes
		public static final int toolbarNavigationButtonStyle = 0x7f0401ea;
		@AttrRes
		public static final int toolbarStyle = 0x7f0401eb;
		@AttrRes
		public static final int topBitmap = 0x7f0401ec;
		@AttrRes
		public static final int toward = 0x7f0401ed;
		@AttrRes
		public static final int track = 0x7f0401ee;
		@AttrRes
		public static final int trackTint = 0x7f0401ef;
		@AttrRes
		public static final int trackTintMode = 0x7f0401f0;
		/**
		 * type is an ordinary identifier in Java, not a keyword, so it can serve as a field name
		 * as shown.
		 */
		@AttrRes
		public static final int type = 0x7f0401f1;
		@AttrRes
		public static final int unselectedColor = 0x7f0401f2;
		@AttrRes
		public static final int untextSize = 0x7f0401f3;
		@AttrRes
		public static final int useCompatPadding = 0x7f0401f4;
		@AttrRes
		public static final int visibleItems = 0x7f0401f5;
		@AttrRes
		public static final int voiceIcon = 0x7f0401f6;
		@AttrRes
		public static final int windowActionBar = 0x7f0401f7;
		@AttrRes
		public static final int windowActionBarOverlay = 0x7f0401f8;
		@AttrRes
		public static final int windowActionModeOverlay = 0x7f0401f9;
		@AttrRes
		public static final int windowFixedHeightMajor = 0x7f0401fa;
		@AttrRes
		public static final int windowFixedHeightMinor = 0x7f0401fb;
		@AttrRes
		public static final int windowFixedWidthMajor = 0x7f0401fc;
		@AttrRes
		public static final int windowFixedWidthMinor = 0x7f0401fd;
		@AttrRes
		public static final int windowMinWidthMajor = 0x7f0401fe;
		@AttrRes
		public static final int windowMinWidthMinor = 0x7f0401ff;
		/**
		 * This is the last attr id, 0x7f040200. It sits 0xc3 above pickerview_dividerColor at
		 * 0x7f04013d, which means this class holds 196 attr constants, counting both ends.
		 */
		@AttrRes
		public static final int windowNoTitle = 0x7f040200;
	}
}
