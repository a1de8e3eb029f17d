/*
 * Holds a flat set of public static String fields, each filled by one StringDecoder.decode call
 * when the class is initialized, so callers read ready-made strings instead of decoding them on
 * each use. No method here reads or combines the fields; the class only stores them. Most fields
 * are final and fixed once initialization ends. One block of numbered fields stays reassignable,
 * and a last group of descriptively named fields follows them.
 */
package client.mobile.core.utils;

import util.text.codec.StringDecoder;

/**
 * No constructor or method is declared, so the class serves only as a holder whose fields are read
 * through the class name.
 */
public class AppConstants {




  /**
   * Static initializers run once, top to bottom in declaration order, on first use of the class,
   * so each field already holds its decoded value before outside code can read it.
   */
  public static final String constant001 = StringDecoder.decode("", "");
  public static final String constant002 = StringDecoder.decode("", "");
  public static final String constant003 = StringDecoder.decode("", "");
  public static final String constant004 = StringDecoder.decode("", "");
  public static final String constant005 = StringDecoder.decode("", "");
  public static final String constant006 = StringDecoder.decode("", "");
  public static final String constant007 = StringDecoder.decode("", "");
  public static final String constant008 = StringDecoder.decode("", "");
  public static final String constant009 = StringDecoder.decode("", "");
  public static final String constant010 = StringDecoder.decode("", "");
  public static final String constant011 = StringDecoder.decode("", "");
  public static final String constant012 = StringDecoder.decode("", "");
  public static final String constant013 = StringDecoder.decode("", "");
  public static final String constant014 = StringDecoder.decode("", "");
  public static final String constant015 = StringDecoder.decode("", "");
  /**
   * Blank lines only group the declarations; they do not change initialization order, which
   * follows position in the file.
   */
  public static final String constant016 = StringDecoder.decode("", "");
  public static final String constant017 = StringDecoder.decode("", "");
  public static final String constant018 = StringDecoder.decode("", "");
  public static final String constant019 = StringDecoder.decode("", "");
  public static final String constant020 = StringDecoder.decode("", "");
  public static final String constant021 = StringDecoder.decode("", "");
  public static final String constant022 = StringDecoder.decode("", "");
  public static final String constant023 = StringDecoder.decode("", "");
  public static final String constant024 = StringDecoder.decode("", "");
  public static final String constant025 = StringDecoder.decode("", "");

  /**
   * Each field calls decode separately, even with identical arguments, so nothing shown guarantees
   * that two fields refer to the same String object; compare their contents with equals rather
   * than ==.
   */
  public static final String constant026 = StringDecoder.decode("", "");
  public static final String constant027 = StringDecoder.decode("","");
  public static final String constant028 = StringDecoder.decode("", "");
  public static final String constant029 = StringDecoder.decode("","");
  public static final String constant030 = StringDecoder.decode("","");
  public static final String constant031 = StringDecoder.decode("","");
  public static final String constant032 = StringDecoder.decode("","");
  public static final String constant033 = StringDecoder.decode("","");
  public static final String constant034 = StringDecoder.decode("","");
  public static final String constant035 =  StringDecoder.decode("","");
  public static final String constant036 = StringDecoder.decode("", "");
  public static final String constant037 = StringDecoder.decode("","");
  public static final String constant038=  StringDecoder.decode("","");
  public static final String constant039= StringDecoder.decode("","");
  public static final String constant040  =StringDecoder.decode("","");

  /**
   * Because the initializer is a method call, these fields are not compile-time constants. The
   * compiler does not copy their values into callers, and reading any of them triggers
   * initialization of this class.
   */
  public static final String  constant041 = StringDecoder.decode("","");
  public static final String constant042 = StringDecoder.decode("","");
  public static final String constant043 = StringDecoder.decode("","");
  public static final String constant044 = StringDecoder.decode("","");
  public static final String constant045 = StringDecoder.decode("","");
  public static final String constant046 = StringDecoder.decode("","");
  public static final String constant047 = StringDecoder.decode("","");
  public static final String constant048 = StringDecoder.decode("","");
  public static final String constant049 = StringDecoder.decode("","");
  public static final String constant050 = StringDecoder.decode("","");
  public static final String constant051 = StringDecoder.decode("","");
  public static final String constant052 =  StringDecoder.decode("","");
  public static final String constant053 = StringDecoder.decode("","");
  public static final String constant054 = StringDecoder.decode("", "");
  public static final String constant055 = StringDecoder.decode("", "");
  public static final String constant056=StringDecoder.decode("","");
  public static final String constant057= StringDecoder.decode("","");
  public static final String constant058= StringDecoder.decode("","");
  public static final String constant059= StringDecoder.decode("","");
  public static final String constant060= StringDecoder.decode("","");


  /**
   * If any decode call throws, class initialization fails with ExceptionInInitializerError on
   * first access, and later accesses get NoClassDefFoundError. Every field then becomes
   * unreadable, not only the one whose decode failed.
   */
  public static final String constant061= StringDecoder.decode("","");
  public static final String constant062=  StringDecoder.decode("","");;
  public static final String constant063=  StringDecoder.decode("","");
  public static final String  constant064=StringDecoder.decode("","");
  public static final String constant065=StringDecoder.decode("","");
  public static final String constant066=StringDecoder.decode("","");
  public static final String constant067=StringDecoder.decode("","");
  public static final String constant068=StringDecoder.decode("","");
  public static final String constant069= StringDecoder.decode("","");
  public static final String constant070=StringDecoder.decode("","");
  public static final String constant071= StringDecoder.decode("","");
  public static final String constant072=  StringDecoder.decode("","");
  public static final String constant073=StringDecoder.decode("","");
  public static final String constant074=StringDecoder.decode("","");
  public static final String constant075=StringDecoder.decode("","");
  public static final String constant076=StringDecoder.decode("","");
  public static final String constant077=StringDecoder.decode("","");
  public static final String constant078=StringDecoder.decode("","");
  public static final String constant079=StringDecoder.decode("","");
  public static final String constant080=StringDecoder.decode("","");

  /**
   * Fields up to constant097 are final: each is assigned exactly once, during initialization, and
   * cannot change afterwards.
   */
  public static final String constant081=StringDecoder.decode("","");
  public static final String constant082=  StringDecoder.decode("","");;
  public static final String constant083=  StringDecoder.decode("","");
  public static final String  constant084=StringDecoder.decode("","");
  public static final String constant085=StringDecoder.decode("","");
  public static final String  constant086= StringDecoder.decode("","");
  public static final String constant087= StringDecoder.decode("","");
  public static final String constant088= StringDecoder.decode("","");
  public static final String constant089=  StringDecoder.decode("","");
  public static final String constant090=StringDecoder.decode("","");
  public static final String constant091= StringDecoder.decode("","");
  public static final String constant092=  StringDecoder.decode("","");
  public static final String constant093= StringDecoder.decode("","");
  public static final String constant094=StringDecoder.decode("","");
  public static final String constant095= StringDecoder.decode("","");
  public static final String constant096=  StringDecoder.decode("","");
  public static final String constant097=  StringDecoder.decode("","");
  /**
   * From constant098 through constant106 the fields are not final, so any code can assign a new
   * value at runtime, and later readers see that value instead of the decoded one.
   */
  public static  String constant098=StringDecoder.decode("","");
  public static  String constant099=StringDecoder.decode("","");
  public static  String constant100=StringDecoder.decode("","");

  /**
   * These mutable fields are neither final nor volatile, so a reassignment made on one thread is
   * guaranteed visible to another thread only through some other synchronization.
   */
  public static  String constant101=StringDecoder.decode("","");
  public  static  String constant102=StringDecoder.decode("","");
  public static  String constant103=StringDecoder.decode("","");
  public static  String constant104=StringDecoder.decode("","");
  public static  String constant105=StringDecoder.decode("","");
  public static  String constant106=StringDecoder.decode("","");

  // 投诉、登录弹窗、Home 键与反馈提交的上报事件名
  public static final String EVENT_COMPLAINT_EXIT = StringDecoder.decode("", "");
  /**
   * The named event fields are declared last, so their decode calls run after all the numbered
   * fields have been initialized.
   */
  public static final String EVENT_COMPLAINT_SUBMIT_FAILED = StringDecoder.decode("", "");
  public static final String EVENT_HOME_PRESS_LOGIN = StringDecoder.decode("", "");
  public static final String HOME_BACK_EVENT = StringDecoder.decode("", "");
  public static final String LOGIN_ALIPAY_CLICK = StringDecoder.decode("", "");
  public static final String LOGIN_DIALOG_CLOSE = StringDecoder.decode("", "");
  public static final String LOGIN_DIALOG_SHOW = StringDecoder.decode("", "");
  public static final String LOGIN_WECHAT_CLICK = StringDecoder.decode("", "");
  public static final String submitSuggestionFailed = StringDecoder.decode("", "");
  public static final String submitSuggestionSuccess = StringDecoder.decode("", "");
}
