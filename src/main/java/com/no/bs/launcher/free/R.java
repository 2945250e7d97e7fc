package com.no.bs.launcher.free;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class anim {
        public static final int disapearing=0x7f040000;
        public static final int fade_in=0x7f040001;
        public static final int fade_out=0x7f040002;
        public static final int grid_entry=0x7f040003;
        public static final int grid_exit=0x7f040004;
        public static final int hide_applications=0x7f040005;
        public static final int hyperspace_jump=0x7f040006;
        public static final int icon_up=0x7f040007;
        public static final int main_layout_animation=0x7f040008;
        public static final int show_applications=0x7f040009;
        public static final int slide_in_bottom=0x7f04000a;
        public static final int slide_in_top=0x7f04000b;
        public static final int slide_out_bottom=0x7f04000c;
        public static final int slide_out_top=0x7f04000d;
    }
    public static final class array {
        public static final int clockType=0x7f050000;
        public static final int clockValues=0x7f050001;
        public static final int weatherType=0x7f050002;
        public static final int weatherValue=0x7f050003;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int header_time=0x7f060007;
        public static final int media_controller_bg_color=0x7f060001;
        public static final int media_controller_text_color=0x7f060000;
        public static final int seekbar_bg=0x7f060002;
        public static final int seekbar_progress=0x7f060003;
        public static final int seekbar_sec_progress=0x7f060004;
        public static final int translucent_black=0x7f060005;
        public static final int translucent_black_90=0x7f060006;
    }
    public static final class drawable {
        public static final int app_selector=0x7f020000;
        public static final int clock_bg=0x7f020001;
        public static final int epg_timer_blue_10=0x7f02005b;
        public static final int epg_timer_blue_70=0x7f02005a;
        public static final int highlight_app=0x7f020002;
        public static final int ic_launcher=0x7f020003;
        public static final int icon_apps=0x7f020004;
        public static final int icon_internet=0x7f020005;
        public static final int icon_messages=0x7f020006;
        public static final int icon_phone=0x7f020007;
        public static final int icon_search=0x7f020008;
        public static final int icon_settings=0x7f020009;
        public static final int image_bg=0x7f02000a;
        public static final int interent_no_connection=0x7f02000b;
        public static final int internet_lan=0x7f02000c;
        public static final int internet_wifi=0x7f02000d;
        public static final int internet_wifi_1=0x7f02000e;
        public static final int internet_wifi_25=0x7f02000f;
        public static final int internet_wifi_50=0x7f020010;
        public static final int internet_wifi_75=0x7f020011;
        public static final int list_item_activated_indicator=0x7f020012;
        public static final int logo_youtube=0x7f020013;
        public static final int no_icon=0x7f020014;
        public static final int no_image=0x7f020015;
        public static final int tab_bg=0x7f020016;
        public static final int tab_icon_apps=0x7f020017;
        public static final int tab_icon_apps_selected=0x7f020018;
        public static final int tab_icon_internet=0x7f020019;
        public static final int tab_icon_internet_selected=0x7f02001a;
        public static final int tab_icon_messages=0x7f02001b;
        public static final int tab_icon_messages_selected=0x7f02001c;
        public static final int tab_icon_phone=0x7f02001d;
        public static final int tab_icon_phone_selected=0x7f02001e;
        public static final int tab_icon_search=0x7f02001f;
        public static final int tab_icon_search_selected=0x7f020020;
        public static final int tab_icon_settings=0x7f020021;
        public static final int tab_icon_settings_selected=0x7f020022;
        public static final int translucent_black_00=0x7f020056;
        public static final int translucent_black_00_1=0x7f020059;
        public static final int translucent_black_80=0x7f020053;
        public static final int translucent_black_80_1=0x7f020057;
        public static final int translucent_black_90=0x7f020054;
        public static final int translucent_black_90_1=0x7f020058;
        public static final int translucent_black_95=0x7f020055;
        public static final int w1=0x7f020023;
        public static final int w10=0x7f020024;
        public static final int w11=0x7f020025;
        public static final int w12=0x7f020026;
        public static final int w13=0x7f020027;
        public static final int w14=0x7f020028;
        public static final int w15=0x7f020029;
        public static final int w16=0x7f02002a;
        public static final int w17=0x7f02002b;
        public static final int w18=0x7f02002c;
        public static final int w19=0x7f02002d;
        public static final int w2=0x7f02002e;
        public static final int w20=0x7f02002f;
        public static final int w21=0x7f020030;
        public static final int w22=0x7f020031;
        public static final int w23=0x7f020032;
        public static final int w24=0x7f020033;
        public static final int w25=0x7f020034;
        public static final int w26=0x7f020035;
        public static final int w27=0x7f020036;
        public static final int w28=0x7f020037;
        public static final int w29=0x7f020038;
        public static final int w3=0x7f020039;
        public static final int w30=0x7f02003a;
        public static final int w31=0x7f02003b;
        public static final int w32=0x7f02003c;
        public static final int w33=0x7f02003d;
        public static final int w34=0x7f02003e;
        public static final int w35=0x7f02003f;
        public static final int w36=0x7f020040;
        public static final int w37=0x7f020041;
        public static final int w38=0x7f020042;
        public static final int w39=0x7f020043;
        public static final int w4=0x7f020044;
        public static final int w40=0x7f020045;
        public static final int w41=0x7f020046;
        public static final int w42=0x7f020047;
        public static final int w43=0x7f020048;
        public static final int w44=0x7f020049;
        public static final int w45=0x7f02004a;
        public static final int w46=0x7f02004b;
        public static final int w47=0x7f02004c;
        public static final int w5=0x7f02004d;
        public static final int w6=0x7f02004e;
        public static final int w7=0x7f02004f;
        public static final int w8=0x7f020050;
        public static final int w9=0x7f020051;
        public static final int wifi_on=0x7f020052;
    }
    public static final class id {
        public static final int all_apps=0x7f0a003c;
        public static final int appList=0x7f0a003f;
        public static final int app_icon=0x7f0a0034;
        public static final int app_title=0x7f0a003a;
        public static final int bottom=0x7f0a002b;
        public static final int check=0x7f0a0036;
        public static final int contact_message=0x7f0a0038;
        public static final int contact_name=0x7f0a0037;
        public static final int currentTempWrap=0x7f0a0004;
        public static final int currentTemp_img=0x7f0a0005;
        public static final int currentTemp_temp=0x7f0a0008;
        public static final int currentTemp_text=0x7f0a0007;
        public static final int currently_text=0x7f0a0006;
        public static final int d1TempWrap=0x7f0a0009;
        public static final int d1_img=0x7f0a000a;
        public static final int d1_name=0x7f0a000b;
        public static final int d1_temp=0x7f0a000d;
        public static final int d1_text=0x7f0a000c;
        public static final int d2TempWrap=0x7f0a000e;
        public static final int d2_img=0x7f0a000f;
        public static final int d2_name=0x7f0a0010;
        public static final int d2_temp=0x7f0a0012;
        public static final int d2_text=0x7f0a0011;
        public static final int d3TempWrap=0x7f0a0013;
        public static final int d3_img=0x7f0a0014;
        public static final int d3_name=0x7f0a0015;
        public static final int d3_temp=0x7f0a0017;
        public static final int d3_text=0x7f0a0016;
        public static final int d4TempWrap=0x7f0a0018;
        public static final int d4_img=0x7f0a0019;
        public static final int d4_name=0x7f0a001a;
        public static final int d4_temp=0x7f0a001c;
        public static final int d4_text=0x7f0a001b;
        public static final int d5TempWrap=0x7f0a001d;
        public static final int d5_img=0x7f0a001e;
        public static final int d5_name=0x7f0a001f;
        public static final int d5_temp=0x7f0a0021;
        public static final int d5_text=0x7f0a0020;
        public static final int divider=0x7f0a0026;
        public static final int drawer=0x7f0a002c;
        public static final int drawer2=0x7f0a002f;
        public static final int editText=0x7f0a003e;
        public static final int handle=0x7f0a002d;
        public static final int handle2=0x7f0a0030;
        public static final int imageView2=0x7f0a0023;
        public static final int internetIcon=0x7f0a0024;
        public static final int label=0x7f0a0035;
        public static final int mainHeader=0x7f0a003b;
        public static final int menu_settings=0x7f0a0041;
        public static final int mylist=0x7f0a003d;
        public static final int notificationCalls=0x7f0a002a;
        public static final int pager=0x7f0a0032;
        public static final int pager_title_strip=0x7f0a0033;
        public static final int quick_launch_drwawer=0x7f0a002e;
        public static final int quick_launch_drwawer2=0x7f0a0031;
        public static final int searchText=0x7f0a0002;
        public static final int searchTextHeader=0x7f0a0001;
        public static final int searchWrapper=0x7f0a0000;
        public static final int systemDate=0x7f0a0027;
        public static final int systemTime=0x7f0a0028;
        public static final int temp=0x7f0a0025;
        public static final int text1=0x7f0a0040;
        public static final int thread=0x7f0a0039;
        public static final int timeIndicator=0x7f0a0029;
        public static final int top=0x7f0a0022;
        public static final int weatherWrapper=0x7f0a0003;
        public static final int preferences=0x7f0a0042;
    }
    public static final class layout {
        public static final int activity_launcher=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int application=0x7f030002;
        public static final int application_list=0x7f030003;
        public static final int application_list_messages=0x7f030004;
        public static final int application_list_quick_launch=0x7f030005;
        public static final int apps_home=0x7f030006;
        public static final int custom_settings=0x7f030007;
        public static final int edit_category=0x7f030008;
        public static final int preferences=0x7f030009;
        public static final int simple_list_item_activated_1=0x7f03000a;
    }
    public static final class menu {
        public static final int activity_launcher=0x7f090000;
        public static final int activity_main=0x7f090001;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int hello_world=0x7f070001;
        public static final int menu_settings=0x7f070005;
        public static final int title_section1=0x7f070004;
        public static final int title_section2=0x7f070003;
        public static final int title_section3=0x7f070002;
        public static final int preferences=0x7f070006;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;

        public static final int AppTheme=0x7f080001;
    }
}
