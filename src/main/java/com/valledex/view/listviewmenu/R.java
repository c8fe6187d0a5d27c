package com.valledex.view.listviewmenu;

public final class R {
	public static final class color {
		public static final int ListViewMenu_Background=2131296269;
		public static final int ListViewMenu_Background_Pressed=2131296270;
		public static final int ListViewMenu_Background_Selected=2131296271;
		public static final int ListViewMenu_Divider_Dark=2131296272;
	}
	
	public static final class drawable{
		public static final int sel_listview_row_background=2130837733;
	}
	public static final class id {
		   public static final int item_icon = 2131165366;
		   public static final int item_row = 2131165365;
		   public static final int item_title = 2131165367;
		   public static final int separator_row = 2131165368;
		   public static final int separator_title = 2131165369;
	}
	
	public static final class layout {
		   public static final int view_item_row = 2130903136;
		   public static final int view_separator_row = 2130903137;
	   }
	
	public static final class string {
		   public static final int app_name=2131361830;
	}
	
	public static final class style {
		   public static final int ListViewMenu = 2131427419;
		    public static final int ListViewMenu_Dark = 2131427420;
		    public static final int ListViewMenu_TextAppearance_Normal = 2131427421;
		    public static final int ListViewMenu_TextAppearance_Separator = 2131427422;
		}
}
