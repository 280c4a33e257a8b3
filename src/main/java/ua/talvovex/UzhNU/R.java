package ua.talvovex.UzhNU;

/**
 * Wrapper class for same general resource-based constants.
 */
public final class R {

  public static final class xml {
    public static final int preferences = 0x7f050000;
  }

  public static final class style {
    public static final int UzhnuTheme        = 0x7f0d0000;
    public static final int UzhnuTheme_Fits   = 0x7f0d0003;
    public static final int actionBarTheme    = 0x7f0d0001;
    public static final int actionModeTheme   = 0x7f0d0002;
  }

  public static final class string {
    public static final int abAbout               = 0x7f0b001b;
    public static final int abDownloads           = 0x7f0b000a;
    public static final int abSettings            = 0x7f0b0002;
    public static final int abSortBy              = 0x7f0b000b;
    public static final int abSortByDate          = 0x7f0b000d;
    public static final int abSortByExt           = 0x7f0b000e;
    public static final int abSortByName          = 0x7f0b000c;
    public static final int aboutDev              = 0x7f0b001d;
    public static final int aboutVer              = 0x7f0b001c;
    public static final int allFaculties          = 0x7f0b0022;
    public static final int app_name              = 0x7f0b0000;
    public static final int appUpdAsk             = 0x7f0b0016;
    public static final int appUpdUrl             = 0x7f0b0030;
    public static final int availableNewVer       = 0x7f0b0014;
    public static final int cabDelete             = 0x7f0b0027;
    public static final int cabRename             = 0x7f0b0026;
    public static final int cabShare              = 0x7f0b0025;
    public static final int cantOpenFile          = 0x7f0b000f;
    public static final int changeLogUrl          = 0x7f0b0031;
    public static final int cleared               = 0x7f0b0011;
    public static final int devEmail              = 0x7f0b0033;
    public static final int devSubject            = 0x7f0b0034;
    public static final int dialogBtnCancel       = 0x7f0b002a;
    public static final int dialogBtnNo           = 0x7f0b0019;
    public static final int dialogBtnOk           = 0x7f0b002e;
    public static final int dialogBtnYes          = 0x7f0b001a;
    public static final int dialogDownload        = 0x7f0b0008;
    public static final int dialogGoTo            = 0x7f0b0009;
    public static final int dialogTvRename        = 0x7f0b002b;
    public static final int downloadActivity      = 0x7f0b0007;
    public static final int drawer_close          = 0x7f0b0039;
    public static final int drawer_open           = 0x7f0b0038;
    public static final int email                 = 0x7f0b0036;
    public static final int emailCaption          = 0x7f0b0037;
    public static final int emptyFaculty          = 0x7f0b0013;
    public static final int emptyFolder           = 0x7f0b0015;
    public static final int facultiesUrl          = 0x7f0b002f;
    public static final int folderName            = 0x7f0b002c;
    public static final int items                 = 0x7f0b0018;
    public static final int kilobyte              = 0x7f0b0017;
    public static final int myFaculty             = 0x7f0b0023;
    public static final int newsFeed              = 0x7f0b0029;
    public static final int noFaculty             = 0x7f0b0006;
    public static final int noFacultySelect       = 0x7f0b0024;
    public static final int noInternet            = 0x7f0b0012;
    public static final int pref_clear_all        = 0x7f0b0010;
    public static final int pref_date             = 0x7f0b0020;
    public static final int pref_date_summary     = 0x7f0b0021;
    public static final int pref_feedback         = 0x7f0b001e;
    public static final int pref_sum_faculty      = 0x7f0b0005;
    public static final int pref_title_faculty    = 0x7f0b0004;
    public static final int pref_title_startup    = 0x7f0b0003;
    public static final int reportError           = 0x7f0b001f;
    public static final int searchMenu            = 0x7f0b0001;
    public static final int select                = 0x7f0b0028;
    public static final int tempFolderName        = 0x7f0b002d;
    public static final int uzhnuSite             = 0x7f0b0035;
    public static final int verUrl                = 0x7f0b0032;
  }

  public static final class plurals {
    public static final int deletingFilesDialog   = 0x7f0c0000;
  }

  public static final class menu {
    public static final int action_bar            = 0x7f0e0000;
    public static final int context_menu          = 0x7f0e0001;
  }

  public static final class layout {
    public static final int dialog_about          = 0x7f030000;
    public static final int dialog_rename_file    = 0x7f030001;
    public static final int downloads             = 0x7f030002;
    public static final int downloads_item        = 0x7f030003;
    public static final int drawer_item           = 0x7f030004;
    public static final int faculty_item          = 0x7f030005;
    public static final int file_item             = 0x7f030006;
    public static final int folder_item           = 0x7f030007;
    public static final int fragment_downloads    = 0x7f030008;
    public static final int fragment_faculties    = 0x7f030009;
    public static final int fragment_news         = 0x7f03000a;
    public static final int fragment_news_switcher = 0x7f03000b;
    public static final int fragment_newsfeed     = 0x7f03000c;
    public static final int fragment_timetables   = 0x7f03000d;
    public static final int info_item             = 0x7f03000e;
    public static final int link_item             = 0x7f03000f;
    public static final int main                  = 0x7f030010;
    public static final int news                  = 0x7f030011;
    public static final int news_main             = 0x7f030012;
    public static final int newsfeed_item         = 0x7f030013;
    public static final int progressbar_item      = 0x7f030014;
    public static final int timetable             = 0x7f030015;
  }

  public static final class integer {
    public static final int news_url_tag          = 0x7f0a0000;
  }

  public static final class id {
    public static final int abAbout               = 0x7f0f003d;
    public static final int abGroupSortBy         = 0x7f0f0038;
    public static final int abSettings            = 0x7f0f003c;
    public static final int abSortBy              = 0x7f0f0037;
    public static final int abSortByDate          = 0x7f0f003a;
    public static final int abSortByExt           = 0x7f0f003b;
    public static final int abSortByName          = 0x7f0f0039;
    public static final int btLinkGo              = 0x7f0f002b;
    public static final int cabDelete             = 0x7f0f0040;
    public static final int cabRename             = 0x7f0f003f;
    public static final int cabShare              = 0x7f0f003e;
    public static final int content_frame         = 0x7f0f0008;
    public static final int drawer_layout         = 0x7f0f0007;
    public static final int elvTimetableExpListView = 0x7f0f0026;
    public static final int etRenameFile          = 0x7f0f0006;
    public static final int flNewsMain            = 0x7f0f002d;
    public static final int frDownloads           = 0x7f0f0009;
    public static final int frFaculties           = 0x7f0f002c;
    public static final int frNewsFeed            = 0x7f0f002e;
    public static final int frTimetable           = 0x7f0f0036;
    public static final int gvNewsFeed            = 0x7f0f0024;
    public static final int ivAbout               = 0x7f0f0000;
    public static final int ivDrawerItemIcon      = 0x7f0f000f;
    public static final int ivFileIcon            = 0x7f0f0012;
    public static final int ivFolderIcon          = 0x7f0f0018;
    public static final int ivInfoIcon            = 0x7f0f0027;
    public static final int ivItemIcon            = 0x7f0f000b;
    public static final int ivLinkIcon            = 0x7f0f0029;
    public static final int ivNewsDate            = 0x7f0f0031;
    public static final int ivNewsFeedImage       = 0x7f0f002f;
    public static final int ivNewsViews           = 0x7f0f0034;
    public static final int ivNoInternet          = 0x7f0f001c;
    public static final int lNewsFeed             = 0x7f0f0021;
    public static final int llAboutText           = 0x7f0f0001;
    public static final int lvDownloadList        = 0x7f0f001a;
    public static final int lvDrawerList          = 0x7f0f000a;
    public static final int lvFacultiesList       = 0x7f0f001e;
    public static final int pbDownloadFaculties   = 0x7f0f001b;
    public static final int pbDownloadTimetable   = 0x7f0f0025;
    public static final int pbNewsFeed            = 0x7f0f0022;
    public static final int rlFileData            = 0x7f0f0013;
    public static final int srlNewsFeed           = 0x7f0f0023;
    public static final int tvAboutAppDev         = 0x7f0f0004;
    public static final int tvAboutAppName        = 0x7f0f0002;
    public static final int tvAboutAppVer         = 0x7f0f0003;
    public static final int tvAboutEmail          = 0x7f0f0005;
    public static final int tvDrawerItemName      = 0x7f0f0010;
    public static final int tvFacultyName         = 0x7f0f0011;
    public static final int tvFileDate            = 0x7f0f0015;
    public static final int tvFileDownload        = 0x7f0f0017;
    public static final int tvFileName            = 0x7f0f0014;
    public static final int tvFolderName          = 0x7f0f0019;
    public static final int tvInfoName            = 0x7f0f0028;
    public static final int tvItemDate            = 0x7f0f000e;
    public static final int tvItemName            = 0x7f0f000c;
    public static final int tvItemSize            = 0x7f0f000d;
    public static final int tvLinkName            = 0x7f0f002a;
    public static final int tvNewsDate            = 0x7f0f0032;
    public static final int tvNewsIntro           = 0x7f0f0035;
    public static final int tvNewsTitle           = 0x7f0f0030;
    public static final int tvNewsViews           = 0x7f0f0033;
    public static final int tvNoInternet          = 0x7f0f001d;
    public static final int vFileSeparator        = 0x7f0f0016;
    public static final int vpNewsMain            = 0x7f0f0020;
    public static final int wbNews                = 0x7f0f001f;
  }

  public static final class drawable {
    public static final int action_mode                = 0x7f020000;
    public static final int book                       = 0x7f020001;
    public static final int cab_rename                 = 0x7f020002;
    public static final int closed                     = 0x7f020003;
    public static final int cloud                      = 0x7f020004;
    public static final int date                       = 0x7f020005;
    public static final int download_icon              = 0x7f020006;
    public static final int drawer_dowload             = 0x7f020007;
    public static final int drawer_shadow              = 0x7f020008;
    public static final int empty                      = 0x7f020009;
    public static final int empty_faculty              = 0x7f02000a;
    public static final int eye                        = 0x7f02000b;
    public static final int file                       = 0x7f02000c;
    public static final int format_excel               = 0x7f02000d;
    public static final int format_folder              = 0x7f02000e;
    public static final int format_html                = 0x7f02000f;
    public static final int format_pdf                 = 0x7f020010;
    public static final int format_picture             = 0x7f020011;
    public static final int format_ppt                 = 0x7f020012;
    public static final int format_text                = 0x7f020013;
    public static final int format_unknown             = 0x7f020014;
    public static final int format_word                = 0x7f020015;
    public static final int format_zip                 = 0x7f020016;
    public static final int go                         = 0x7f020017;
    public static final int ic_drawer                  = 0x7f020018;
    public static final int ic_launcher                = 0x7f020019;
    public static final int info                       = 0x7f02001a;
    public static final int link                       = 0x7f02001b;
    public static final int news                       = 0x7f02001c;
    public static final int open                       = 0x7f02001d;
    public static final int selector                   = 0x7f02001e;
    public static final int sort_name                  = 0x7f02001f;
    public static final int sort_time                  = 0x7f020020;
    public static final int sort_type                  = 0x7f020021;
    public static final int study                      = 0x7f020022;
    public static final int uzhnu_logo                 = 0x7f020023;
  }

  public static final class dimen {
    public static final int drawerTextSize     = 0x7f090002;
    public static final int itemImageSize      = 0x7f090001;
    public static final int textSize           = 0x7f090000;
  }

  public static final class color {
    public static final int blackTransparent    = 0x7f080005;
    public static final int blue2UZHNU          = 0x7f080006;
    public static final int blueTitleUZHNU      = 0x7f080002;
    public static final int blueUZHNU           = 0x7f080001;
    public static final int dark2_gray          = 0x7f08000b;
    public static final int dark_gray           = 0x7f08000a;
    public static final int gray                = 0x7f080008;
    public static final int grayTextUZHNU       = 0x7f080004;
    public static final int grayTitleUZHNU      = 0x7f080003;
    public static final int light_gray          = 0x7f080009;
    public static final int sky                 = 0x7f080007;
    public static final int yellowUZHNU         = 0x7f080000;
  }

  public static final class bool {
    public static final int clipToPadding      = 0x7f070001;
    public static final int fitsSystemWindows  = 0x7f070000;
    public static final int windowTranslucent  = 0x7f070002;
  }

  public static final class attr {
  }

  public static final class array {
    public static final int dateCaption     = 0x7f060000;
    public static final int dateDays        = 0x7f060002;
    public static final int systemMenus     = 0x7f060001;
  }

  public static final class anim {
    public static final int animation     = 0x7f040000;
    public static final int animation2    = 0x7f040001;
  }
}
