package boris.omaha.free;

public final class R {
	public static final class attr {
	}

	public static final class drawable {
		public static final int app_icon_1 = 0x7f020000;

		public static final int bg_1 = 0x7f020001;

		public static final int bg_2 = 0x7f020002;

		public static final int bg_3 = 0x7f020003;

		public static final int bg_4 = 0x7f020004;

		public static final int blue_arrow_1 = 0x7f020005;

		public static final int button_1 = 0x7f020006;

		public static final int circle_arrow_1 = 0x7f020007;

		public static final int ic_action_search = 0x7f020008;

		public static final int ic_launcher = 0x7f020009;

		public static final int icon = 0x7f02000a;

		public static final int p1_c2 = 0x7f02000b;

		public static final int p1_c3 = 0x7f02000c;

		public static final int p1_c4 = 0x7f02000d;

		public static final int p1_c5 = 0x7f02000e;

		public static final int p1_c6 = 0x7f02000f;

		public static final int p1_c7 = 0x7f020010;

		public static final int p1_c8 = 0x7f020011;

		public static final int p1_c9 = 0x7f020012;

		public static final int p1_ca = 0x7f020013;

		public static final int p1_cj = 0x7f020014;

		public static final int p1_ck = 0x7f020015;

		public static final int p1_cq = 0x7f020016;

		public static final int p1_ct = 0x7f020017;

		public static final int p1_d2 = 0x7f020018;

		public static final int p1_d3 = 0x7f020019;

		public static final int p1_d4 = 0x7f02001a;

		public static final int p1_d5 = 0x7f02001b;

		public static final int p1_d6 = 0x7f02001c;

		public static final int p1_d7 = 0x7f02001d;

		public static final int p1_d8 = 0x7f02001e;

		public static final int p1_d9 = 0x7f02001f;

		public static final int p1_da = 0x7f020020;

		public static final int p1_dj = 0x7f020021;

		public static final int p1_dk = 0x7f020022;

		public static final int p1_dq = 0x7f020023;

		public static final int p1_dt = 0x7f020024;

		public static final int p1_h2 = 0x7f020025;

		public static final int p1_h3 = 0x7f020026;

		public static final int p1_h4 = 0x7f020027;

		public static final int p1_h5 = 0x7f020028;

		public static final int p1_h6 = 0x7f020029;

		public static final int p1_h7 = 0x7f02002a;

		public static final int p1_h8 = 0x7f02002b;

		public static final int p1_h9 = 0x7f02002c;

		public static final int p1_ha = 0x7f02002d;

		public static final int p1_hj = 0x7f02002e;

		public static final int p1_hk = 0x7f02002f;

		public static final int p1_hq = 0x7f020030;

		public static final int p1_ht = 0x7f020031;

		public static final int p1_s2 = 0x7f020032;

		public static final int p1_s3 = 0x7f020033;

		public static final int p1_s4 = 0x7f020034;

		public static final int p1_s5 = 0x7f020035;

		public static final int p1_s6 = 0x7f020036;

		public static final int p1_s7 = 0x7f020037;

		public static final int p1_s8 = 0x7f020038;

		public static final int p1_s9 = 0x7f020039;

		public static final int p1_sa = 0x7f02003a;

		public static final int p1_shirt_1 = 0x7f02003b;

		public static final int p1_shirt_2 = 0x7f02003c;

		public static final int p1_shirt_3 = 0x7f02003d;

		public static final int p1_sj = 0x7f02003e;

		public static final int p1_sk = 0x7f02003f;

		public static final int p1_sq = 0x7f020040;

		public static final int p1_st = 0x7f020041;

		public static final int p2_c2 = 0x7f020042;

		public static final int p2_c3 = 0x7f020043;

		public static final int p2_c4 = 0x7f020044;

		public static final int p2_c5 = 0x7f020045;

		public static final int p2_c6 = 0x7f020046;

		public static final int p2_c7 = 0x7f020047;

		public static final int p2_c8 = 0x7f020048;

		public static final int p2_c9 = 0x7f020049;

		public static final int p2_ca = 0x7f02004a;

		public static final int p2_cj = 0x7f02004b;

		public static final int p2_ck = 0x7f02004c;

		public static final int p2_cq = 0x7f02004d;

		public static final int p2_ct = 0x7f02004e;

		public static final int p2_d2 = 0x7f02004f;

		public static final int p2_d3 = 0x7f020050;

		public static final int p2_d4 = 0x7f020051;

		public static final int p2_d5 = 0x7f020052;

		public static final int p2_d6 = 0x7f020053;

		public static final int p2_d7 = 0x7f020054;

		public static final int p2_d8 = 0x7f020055;

		public static final int p2_d9 = 0x7f020056;

		public static final int p2_da = 0x7f020057;

		public static final int p2_dj = 0x7f020058;

		public static final int p2_dk = 0x7f020059;

		public static final int p2_dq = 0x7f02005a;

		public static final int p2_dt = 0x7f02005b;

		public static final int p2_h2 = 0x7f02005c;

		public static final int p2_h3 = 0x7f02005d;

		public static final int p2_h4 = 0x7f02005e;

		public static final int p2_h5 = 0x7f02005f;

		public static final int p2_h6 = 0x7f020060;

		public static final int p2_h7 = 0x7f020061;

		public static final int p2_h8 = 0x7f020062;

		public static final int p2_h9 = 0x7f020063;

		public static final int p2_ha = 0x7f020064;

		public static final int p2_hj = 0x7f020065;

		public static final int p2_hk = 0x7f020066;

		public static final int p2_hq = 0x7f020067;

		public static final int p2_ht = 0x7f020068;

		public static final int p2_s2 = 0x7f020069;

		public static final int p2_s3 = 0x7f02006a;

		public static final int p2_s4 = 0x7f02006b;

		public static final int p2_s5 = 0x7f02006c;

		public static final int p2_s6 = 0x7f02006d;

		public static final int p2_s7 = 0x7f02006e;

		public static final int p2_s8 = 0x7f02006f;

		public static final int p2_s9 = 0x7f020070;

		public static final int p2_sa = 0x7f020071;

		public static final int p2_shirt_1 = 0x7f020072;

		public static final int p2_shirt_2 = 0x7f020073;

		public static final int p2_shirt_3 = 0x7f020074;

		public static final int p2_sj = 0x7f020075;

		public static final int p2_sk = 0x7f020076;

		public static final int p2_sq = 0x7f020077;

		public static final int p2_st = 0x7f020078;

		public static final int p3_c2 = 0x7f020079;

		public static final int p3_c3 = 0x7f02007a;

		public static final int p3_c4 = 0x7f02007b;

		public static final int p3_c5 = 0x7f02007c;

		public static final int p3_c6 = 0x7f02007d;

		public static final int p3_c7 = 0x7f02007e;

		public static final int p3_c8 = 0x7f02007f;

		public static final int p3_c9 = 0x7f020080;

		public static final int p3_ca = 0x7f020081;

		public static final int p3_cj = 0x7f020082;

		public static final int p3_ck = 0x7f020083;

		public static final int p3_cq = 0x7f020084;

		public static final int p3_ct = 0x7f020085;

		public static final int p3_d2 = 0x7f020086;

		public static final int p3_d3 = 0x7f020087;

		public static final int p3_d4 = 0x7f020088;

		public static final int p3_d5 = 0x7f020089;

		public static final int p3_d6 = 0x7f02008a;

		public static final int p3_d7 = 0x7f02008b;

		public static final int p3_d8 = 0x7f02008c;

		public static final int p3_d9 = 0x7f02008d;

		public static final int p3_da = 0x7f02008e;

		public static final int p3_dj = 0x7f02008f;

		public static final int p3_dk = 0x7f020090;

		public static final int p3_dq = 0x7f020091;

		public static final int p3_dt = 0x7f020092;

		public static final int p3_h2 = 0x7f020093;

		public static final int p3_h3 = 0x7f020094;

		public static final int p3_h4 = 0x7f020095;

		public static final int p3_h5 = 0x7f020096;

		public static final int p3_h6 = 0x7f020097;

		public static final int p3_h7 = 0x7f020098;

		public static final int p3_h8 = 0x7f020099;

		public static final int p3_h9 = 0x7f02009a;

		public static final int p3_ha = 0x7f02009b;

		public static final int p3_hj = 0x7f02009c;

		public static final int p3_hk = 0x7f02009d;

		public static final int p3_hq = 0x7f02009e;

		public static final int p3_ht = 0x7f02009f;

		public static final int p3_s2 = 0x7f0200a0;

		public static final int p3_s3 = 0x7f0200a1;

		public static final int p3_s4 = 0x7f0200a2;

		public static final int p3_s5 = 0x7f0200a3;

		public static final int p3_s6 = 0x7f0200a4;

		public static final int p3_s7 = 0x7f0200a5;

		public static final int p3_s8 = 0x7f0200a6;

		public static final int p3_s9 = 0x7f0200a7;

		public static final int p3_sa = 0x7f0200a8;

		public static final int p3_shirt_1 = 0x7f0200a9;

		public static final int p3_shirt_2 = 0x7f0200aa;

		public static final int p3_shirt_3 = 0x7f0200ab;

		public static final int p3_sj = 0x7f0200ac;

		public static final int p3_sk = 0x7f0200ad;

		public static final int p3_sq = 0x7f0200ae;

		public static final int p3_st = 0x7f0200af;

		public static final int poker_chip_black = 0x7f0200b0;

		public static final int poker_chip_blue = 0x7f0200b1;

		public static final int poker_chip_green = 0x7f0200b2;

		public static final int poker_chip_pink = 0x7f0200b3;

		public static final int poker_chip_red = 0x7f0200b4;

		public static final int poker_chip_white = 0x7f0200b5;

		public static final int poker_chip_yellow = 0x7f0200b6;

		public static final int red_arrow_1 = 0x7f0200b7;
	}

	public static final class id {
		public static final int AboutGameTextView = 0x7f09000d;

		public static final int AboutMottoTextView = 0x7f090002;

		public static final int AdMobBanner = 0x7f090016;

		public static final int AppNameTextView = 0x7f09000b;

		public static final int AppreciationTextView = 0x7f09000f;

		public static final int BorisRayskiyTextView = 0x7f090001;

		public static final int BottomLayout = 0x7f090018;

		public static final int CleanRecordsTableButton = 0x7f090007;

		public static final int ContinuePreviousGameButton = 0x7f090010;

		public static final int EMailTextView = 0x7f090003;

		public static final int ExitButton = 0x7f090009;

		public static final int GameRulesTextView = 0x7f090014;

		public static final int Loading = 0x7f09000a;

		public static final int MottoTextView = 0x7f09000e;

		public static final int NewOmahaGameButton = 0x7f090011;

		public static final int OmahaTextView = 0x7f09000c;

		public static final int OptionsRelativeLayout = 0x7f090005;

		public static final int PreferenceTextView = 0x7f090012;

		public static final int ResultGameTextView = 0x7f090006;

		public static final int ScrollViewAboutGame = 0x7f090013;

		public static final int TableLayout = 0x7f090019;

		public static final int TableLinearLayout = 0x7f090015;

		public static final int Tablelayout = 0x7f090017;

		public static final int TextViewAbout = 0x7f090000;

		public static final int ToBeginButton = 0x7f090008;

		public static final int VladTextView = 0x7f090004;
	}

	public static final class layout {
		public static final int about = 0x7f030000;

		public static final int gameover = 0x7f030001;

		public static final int license = 0x7f030002;

		public static final int main = 0x7f030003;

		public static final int options = 0x7f030004;

		public static final int rules = 0x7f030005;

		public static final int table = 0x7f030006;
	}

	public static final class raw {
		public static final int bad = 0x7f050000;

		public static final int bet = 0x7f050001;

		public static final int card = 0x7f050002;

		public static final int fold = 0x7f050003;

		public static final int good = 0x7f050004;

		public static final int pull = 0x7f050005;

		public static final int push = 0x7f050006;

		public static final int tap = 0x7f050007;

		public static final int turn = 0x7f050008;

		public static final int wrong = 0x7f050009;
	}

	public static final class string {
		public static final int ABOUT = 0x7f060001;

		public static final int APPNAME = 0x7f060002;

		public static final int B001 = 0x7f060003;

		public static final int B002 = 0x7f060004;

		public static final int B006 = 0x7f060005;

		public static final int B007 = 0x7f060006;

		public static final int B008 = 0x7f060007;

		public static final int COPYRIGHT = 0x7f060008;

		public static final int EXIT = 0x7f060009;

		public static final int GAMEOVER = 0x7f06000a;

		public static final int L001 = 0x7f06000b;

		public static final int L002 = 0x7f06000c;

		public static final int LOAD = 0x7f06000d;

		public static final int M001 = 0x7f06000e;

		public static final int MAIL = 0x7f06000f;

		public static final int NO = 0x7f060010;

		public static final int P002 = 0x7f060011;

		public static final int P003 = 0x7f060012;

		public static final int P004 = 0x7f060013;

		public static final int P005 = 0x7f060014;

		public static final int P006 = 0x7f060015;

		public static final int P007 = 0x7f060016;

		public static final int P008 = 0x7f060017;

		public static final int P009 = 0x7f060018;

		public static final int P010 = 0x7f060019;

		public static final int P011 = 0x7f06001a;

		public static final int P027 = 0x7f06001b;

		public static final int P028 = 0x7f06001c;

		public static final int P029 = 0x7f06001d;

		public static final int P030 = 0x7f06001e;

		public static final int P031 = 0x7f06001f;

		public static final int P032 = 0x7f060020;

		public static final int P033 = 0x7f060021;

		public static final int P034 = 0x7f060022;

		public static final int PLAYERS = 0x7f060023;

		public static final int RULES = 0x7f060024;

		public static final int S001 = 0x7f060025;

		public static final int SETTINGS = 0x7f060026;

		public static final int T001 = 0x7f060027;

		public static final int T002 = 0x7f060028;

		public static final int T003 = 0x7f060029;

		public static final int T009 = 0x7f06002a;

		public static final int T010 = 0x7f06002b;

		public static final int YES = 0x7f06002c;

		public static final int app_name = 0x7f060000;
	}

	public static final class style {
		public static final int AppTheme = 0x7f070000;
	}

	public static final class xml {
		public static final int preferences = 0x7f040000;
	}

	public static final class array {
		public static final int backgroundStr = 0x7f080000;

		public static final int backgroundVal = 0x7f080001;

		public static final int numberOfPlayersStr = 0x7f080002;

		public static final int numberOfPlayersVal = 0x7f080003;

		public static final int pileTypeStr = 0x7f080004;

		public static final int pileTypeVal = 0x7f080005;

		public static final int shirtTypeStr = 0x7f080006;

		public static final int shirtTypeVal = 0x7f080007;

		public static final int startingCapitalStr = 0x7f080008;

		public static final int startingCapitalVal = 0x7f080009;
	}
}
