package com.jalteto.asexygame653;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int about = 0x7f020000;
        public static final int aboutback = 0x7f020001;
        public static final int aboutbut = 0x7f020002;
        public static final int abouttell = 0x7f020003;
        public static final int aboutwebsite = 0x7f020004;
        public static final int blackfull = 0x7f020005;
        public static final int butnext = 0x7f020006;
        public static final int butprev = 0x7f020007;
        public static final int ebook_pagesshakefornext = 0x7f020008;
        public static final int ebook_pagesshakefornextja = 0x7f020009;
        public static final int ebook_pagesshakefornextko = 0x7f02000a;
        public static final int ebook_startpage = 0x7f02000b;
        public static final int ebook_startpageja = 0x7f02000c;
        public static final int ebook_startpageko = 0x7f02000d;
        public static final int eula_accept = 0x7f02000e;
        public static final int eula_acceptja = 0x7f02000f;
        public static final int eula_acceptko = 0x7f020010;
        public static final int homesc = 0x7f020011;
        public static final int homesc_rotated = 0x7f020012;
        public static final int icon = 0x7f020013;
        public static final int loadingebooks = 0x7f020014;
        public static final int pflx_sdk_adbar_arrow = 0x7f020015;
        public static final int pflx_sdk_adbar_background = 0x7f020016;
        public static final int pflx_sdk_divider = 0x7f020017;
        public static final int quiz_nextquestionshake = 0x7f020018;
        public static final int quiz_resultsshake = 0x7f020019;
        public static final int screen480 = 0x7f02001a;
        public static final int start = 0x7f02001b;
        public static final int start_again = 0x7f02001c;
        public static final int testimage1 = 0x7f02001d;
        public static final int testimage10 = 0x7f02001e;
        public static final int testimage11 = 0x7f02001f;
        public static final int testimage12 = 0x7f020020;
        public static final int testimage13 = 0x7f020021;
        public static final int testimage14 = 0x7f020022;
        public static final int testimage15 = 0x7f020023;
        public static final int testimage16 = 0x7f020024;
        public static final int testimage17 = 0x7f020025;
        public static final int testimage18 = 0x7f020026;
        public static final int testimage19 = 0x7f020027;
        public static final int testimage2 = 0x7f020028;
        public static final int testimage20 = 0x7f020029;
        public static final int testimage21 = 0x7f02002a;
        public static final int testimage22 = 0x7f02002b;
        public static final int testimage23 = 0x7f02002c;
        public static final int testimage24 = 0x7f02002d;
        public static final int testimage25 = 0x7f02002e;
        public static final int testimage26 = 0x7f02002f;
        public static final int testimage27 = 0x7f020030;
        public static final int testimage28 = 0x7f020031;
        public static final int testimage29 = 0x7f020032;
        public static final int testimage3 = 0x7f020033;
        public static final int testimage30 = 0x7f020034;
        public static final int testimage4 = 0x7f020035;
        public static final int testimage5 = 0x7f020036;
        public static final int testimage6 = 0x7f020037;
        public static final int testimage7 = 0x7f020038;
        public static final int testimage8 = 0x7f020039;
        public static final int testimage9 = 0x7f02003a;
        public static final int titlebut = 0x7f02003b;
    }
    public static final class id {
        public static final int about = 0x7f070034;
        public static final int about_tell_a_friend = 0x7f070003;
        public static final int about_url = 0x7f070004;
        public static final int admob_id = 0x7f070013;
        public static final int admob_id_banner = 0x7f070007;
        public static final int admobad = 0x7f070032;
        public static final int advertising_rectangle_view = 0x7f070012;
        public static final int body_text = 0x7f070020;
        public static final int button_layout = 0x7f07002a;
        public static final int continue_text = 0x7f070033;
        public static final int createdBy = 0x7f070002;
        public static final int description = 0x7f070001;
        public static final int eula_text = 0x7f070010;
        public static final int footer = 0x7f07001c;
        public static final int header = 0x7f07001d;
        public static final int header_image = 0x7f07001e;
        public static final int layout_pages = 0x7f07000a;
        public static final int list_body_text = 0x7f070027;
        public static final int list_header_text = 0x7f070025;
        public static final int list_offer_checkbox = 0x7f070026;
        public static final int list_offer_image = 0x7f070024;
        public static final int listview_layout = 0x7f070029;
        public static final int mainContainer = 0x7f070008;
        public static final int mobclix_banner = 0x7f070005;
        public static final int mobclixad = 0x7f070031;
        public static final int mobfoxContent = 0x7f070011;
        public static final int mobfoxContent_banner = 0x7f070006;
        public static final int mobfoxad = 0x7f070030;
        public static final int offer_header_text = 0x7f07001f;
        public static final int page1 = 0x7f07000b;
        public static final int page2 = 0x7f07000c;
        public static final int page3 = 0x7f07000d;
        public static final int page4 = 0x7f07000e;
        public static final int page_number = 0x7f070014;
        public static final int pflx_close_policies_button = 0x7f07002d;
        public static final int pflx_confirm_button = 0x7f070019;
        public static final int pflx_decline_text = 0x7f070018;
        public static final int pflx_logo = 0x7f070015;
        public static final int pflx_multi_offers_layout = 0x7f07001a;
        public static final int pflx_multi_privacy_policy = 0x7f07001b;
        public static final int pflx_offer_privacy_policy = 0x7f070022;
        public static final int pflx_offer_text1 = 0x7f070016;
        public static final int pflx_offer_text2 = 0x7f070017;
        public static final int pflx_offer_top = 0x7f070023;
        public static final int pflx_other_policies_button = 0x7f07002e;
        public static final int pflx_policy_button_layout = 0x7f07002c;
        public static final int pflx_privacy_policy_webview = 0x7f07002b;
        public static final int pflx_policy_list_select_button = 0x7f070028;
        public static final int privacy_text = 0x7f07002f;
        public static final int random = 0x7f070009;
        public static final int registration_fields_layout = 0x7f070021;
        public static final int start = 0x7f07000f;
        public static final int start_again = 0x7f070035;
        public static final int title = 0x7f070000;
    }
    public static final class layout {
        public static final int about = 0x7f030000;
        public static final int background_layout = 0x7f030001;
        public static final int content = 0x7f030002;
        public static final int eula = 0x7f030003;
        public static final int front = 0x7f030004;
        public static final int main = 0x7f030005;
        public static final int pages = 0x7f030006;
        public static final int pflx_sdk_adview = 0x7f030007;
        public static final int pflx_sdk_dialog_footer = 0x7f030008;
        public static final int pflx_sdk_multi_offer = 0x7f030009;
        public static final int pflx_sdk_offer_confirmation = 0x7f03000a;
        public static final int pflx_sdk_offer_list_item = 0x7f03000b;
        public static final int pflx_sdk_privacy_list = 0x7f03000c;
        public static final int pflx_sdk_privacy_policy = 0x7f03000d;
        public static final int pflx_sdk_privacy_text = 0x7f03000e;
        public static final int restart_again = 0x7f03000f;
    }
    public static final class raw {
        public static final int appcontents = 0x7f040000;
        public static final int appjpcontents = 0x7f040001;
        public static final int appkocontents = 0x7f040002;
        public static final int appsettings = 0x7f040003;
        public static final int eula = 0x7f040004;
    }
    public static final class string {
        public static final int Continue = 0x7f060003;
        public static final int app_name = 0x7f060001;
        public static final int loading = 0x7f060000;
        public static final int recommend = 0x7f060002;
    }
    public static final class style {
        public static final int PontiflexLandscapeMargin = 0x7f050000;
        public static final int PontiflexLandscapePadding = 0x7f050001;
    }
}
