/*
 * Turns Android layout resource ids into the matching data-binding objects for 42 layouts, and
 * answers the reverse lookups that the androidx DataBinderMapper contract asks for. A static table
 * first maps each R.layout id to a small local number from 1 to 42. getDataBinder switches on that
 * number, checks that the root view's tag is the exact "layout/<name>_0" string for that layout,
 * and builds the binding class for it. getLayoutId maps a tag string back to its R.layout id, and
 * convertBrIdToString maps binding-variable ids to their names. collectDependencies hands back two
 * further mappers, so layouts this class does not know can be resolved elsewhere.
 */
package com.solreto.zx;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solreto.zx.databinding.AcChangeNameBindingImpl;
import com.solreto.zx.databinding.AcChangePasswordBindingImpl;
import com.solreto.zx.databinding.AcChatAiBindingImpl;
import com.solreto.zx.databinding.AcDialogueTranslationBindingImpl;
import com.solreto.zx.databinding.AcFunctionHomeBindingImpl;
import com.solreto.zx.databinding.AcHeadsetMembershipBindingImpl;
import com.solreto.zx.databinding.AcMeInfoBindingImpl;
import com.solreto.zx.databinding.AcMenuBindingImpl;
import com.solreto.zx.databinding.AcMenuRecordBindingImpl;
import com.solreto.zx.databinding.AcMiniTranslatorBindingImpl;
import com.solreto.zx.databinding.AcMyProfile2BindingImpl;
import com.solreto.zx.databinding.AcMyProfileBindingImpl;
import com.solreto.zx.databinding.AcPurchaseCoinHistoryBindingImpl;
import com.solreto.zx.databinding.AcRecordHomeBindingImpl;
import com.solreto.zx.databinding.AcRedeemBindingImpl;
import com.solreto.zx.databinding.AcTranslateHeadsetBindingImpl;
import com.solreto.zx.databinding.AcUsageRecordsBindingImpl;
import com.solreto.zx.databinding.AcVideoCallBindingImpl;
import com.solreto.zx.databinding.AcVideoCallHomeBindingImpl;
import com.solreto.zx.databinding.AcVideoCallRecordBindingImpl;
import com.solreto.zx.databinding.AcVideoCallRecordDetailsBindingImpl;
import com.solreto.zx.databinding.ActivityMainCallBindingImpl;
import com.solreto.zx.databinding.ActivityPure1v1LivingBindingImpl;
import com.solreto.zx.databinding.CallBottomMenuBindingImpl;
import com.solreto.zx.databinding.FgRecorderAllFileBindingImpl;
import com.solreto.zx.databinding.FgRecorderFunctionBindingImpl;
import com.solreto.zx.databinding.FgRecorderHomeBindingImpl;
import com.solreto.zx.databinding.FgVideoCallBindingImpl;
import com.solreto.zx.databinding.FragmentAllFunctionHome2BindingImpl;
import com.solreto.zx.databinding.FragmentAllFunctionHome3BindingImpl;
import com.solreto.zx.databinding.FragmentAllFunctionHomeBindingImpl;
import com.solreto.zx.databinding.FragmentDeviceBindingImpl;
import com.solreto.zx.databinding.FragmentDialogueTranslationBindingImpl;
import com.solreto.zx.databinding.FragmentHeadsetConnectBindingImpl;
import com.solreto.zx.databinding.FragmentHomeBindingImpl;
import com.solreto.zx.databinding.FragmentMeBindingImpl;
import com.solreto.zx.databinding.FragmentMiniTranslatorHomeBindingImpl;
import com.solreto.zx.databinding.FragmentTranslateHeadsetEarthBindingImpl;
import com.solreto.zx.databinding.FragmentTranslateHeadsetHomeBindingImpl;
import com.solreto.zx.databinding.FragmentTranslateHeadsetPlayBindingImpl;
import com.solreto.zx.databinding.FragmentTranslateHeadsetTouchBindingImpl;
import com.solreto.zx.databinding.FragmentTranslateMiniTouchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every method reads only the static tables below and any instance
 * gives the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 42 with no gaps, and none is 0. SparseIntArray.get returns 0 for a
   * missing key, so 0 has to stay free to mean "not one of these layouts". Any new constant must
   * be unique and positive, and it needs a matching put in the static block and a case in the
   * switch.
   */
  private static final int LAYOUT_ACCHANGENAME = 1;

  private static final int LAYOUT_ACCHANGEPASSWORD = 2;

  private static final int LAYOUT_ACCHATAI = 3;

  private static final int LAYOUT_ACDIALOGUETRANSLATION = 4;

  private static final int LAYOUT_ACFUNCTIONHOME = 5;

  private static final int LAYOUT_ACHEADSETMEMBERSHIP = 6;

  private static final int LAYOUT_ACMEINFO = 7;

  private static final int LAYOUT_ACMENU = 8;

  private static final int LAYOUT_ACMENURECORD = 9;

  private static final int LAYOUT_ACMINITRANSLATOR = 10;

  private static final int LAYOUT_ACMYPROFILE = 11;

  private static final int LAYOUT_ACMYPROFILE2 = 12;

  private static final int LAYOUT_ACPURCHASECOINHISTORY = 13;

  private static final int LAYOUT_ACRECORDHOME = 14;

  private static final int LAYOUT_ACREDEEM = 15;

  private static final int LAYOUT_ACTRANSLATEHEADSET = 16;

  private static final int LAYOUT_ACUSAGERECORDS = 17;

  private static final int LAYOUT_ACVIDEOCALL = 18;

  private static final int LAYOUT_ACVIDEOCALLHOME = 19;

  private static final int LAYOUT_ACVIDEOCALLRECORD = 20;

  private static final int LAYOUT_ACVIDEOCALLRECORDDETAILS = 21;

  private static final int LAYOUT_ACTIVITYMAINCALL = 22;

  private static final int LAYOUT_ACTIVITYPURE1V1LIVING = 23;

  private static final int LAYOUT_CALLBOTTOMMENU = 24;

  private static final int LAYOUT_FGRECORDERALLFILE = 25;

  private static final int LAYOUT_FGRECORDERFUNCTION = 26;

  private static final int LAYOUT_FGRECORDERHOME = 27;

  private static final int LAYOUT_FGVIDEOCALL = 28;

  private static final int LAYOUT_FRAGMENTALLFUNCTIONHOME = 29;

  private static final int LAYOUT_FRAGMENTALLFUNCTIONHOME2 = 30;

  private static final int LAYOUT_FRAGMENTALLFUNCTIONHOME3 = 31;

  private static final int LAYOUT_FRAGMENTDEVICE = 32;

  private static final int LAYOUT_FRAGMENTDIALOGUETRANSLATION = 33;

  private static final int LAYOUT_FRAGMENTHEADSETCONNECT = 34;

  private static final int LAYOUT_FRAGMENTHOME = 35;

  private static final int LAYOUT_FRAGMENTME = 36;

  private static final int LAYOUT_FRAGMENTMINITRANSLATORHOME = 37;

  private static final int LAYOUT_FRAGMENTTRANSLATEHEADSETEARTH = 38;

  private static final int LAYOUT_FRAGMENTTRANSLATEHEADSETHOME = 39;

  private static final int LAYOUT_FRAGMENTTRANSLATEHEADSETPLAY = 40;

  private static final int LAYOUT_FRAGMENTTRANSLATEHEADSETTOUCH = 41;

  private static final int LAYOUT_FRAGMENTTRANSLATEMINITOUCH = 42;

  /**
   * Holds one entry per LAYOUT_ constant, keyed by the real R.layout id. The initial capacity of
   * 42 equals the entry count. The field is public and mutable, so a put from elsewhere would
   * change what getDataBinder resolves.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // Each put ties one R.layout id to its local number. Order does not matter, but a repeated
    // R.layout key would silently overwrite the earlier entry, so each layout must appear exactly
    // once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_change_name, LAYOUT_ACCHANGENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_change_password, LAYOUT_ACCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_chat_ai, LAYOUT_ACCHATAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_dialogue_translation, LAYOUT_ACDIALOGUETRANSLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_function_home, LAYOUT_ACFUNCTIONHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_headset_membership, LAYOUT_ACHEADSETMEMBERSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_me_info, LAYOUT_ACMEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_menu, LAYOUT_ACMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_menu_record, LAYOUT_ACMENURECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_mini_translator, LAYOUT_ACMINITRANSLATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_my_profile, LAYOUT_ACMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_my_profile2, LAYOUT_ACMYPROFILE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_purchase_coin_history, LAYOUT_ACPURCHASECOINHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_record_home, LAYOUT_ACRECORDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_redeem, LAYOUT_ACREDEEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_translate_headset, LAYOUT_ACTRANSLATEHEADSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_usage_records, LAYOUT_ACUSAGERECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_video_call, LAYOUT_ACVIDEOCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_video_call_home, LAYOUT_ACVIDEOCALLHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_video_call_record, LAYOUT_ACVIDEOCALLRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_video_call_record_details, LAYOUT_ACVIDEOCALLRECORDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_call, LAYOUT_ACTIVITYMAINCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pure1v1_living, LAYOUT_ACTIVITYPURE1V1LIVING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.call_bottom_menu, LAYOUT_CALLBOTTOMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_recorder_all_file, LAYOUT_FGRECORDERALLFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_recorder_function, LAYOUT_FGRECORDERFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_recorder_home, LAYOUT_FGRECORDERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_video_call, LAYOUT_FGVIDEOCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_function_home, LAYOUT_FRAGMENTALLFUNCTIONHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_function_home2, LAYOUT_FRAGMENTALLFUNCTIONHOME2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_function_home3, LAYOUT_FRAGMENTALLFUNCTIONHOME3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device, LAYOUT_FRAGMENTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialogue_translation, LAYOUT_FRAGMENTDIALOGUETRANSLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_headset_connect, LAYOUT_FRAGMENTHEADSETCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mini_translator_home, LAYOUT_FRAGMENTMINITRANSLATORHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_translate_headset_earth, LAYOUT_FRAGMENTTRANSLATEHEADSETEARTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_translate_headset_home, LAYOUT_FRAGMENTTRANSLATEHEADSETHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_translate_headset_play, LAYOUT_FRAGMENTTRANSLATEHEADSETPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_translate_headset_touch, LAYOUT_FRAGMENTTRANSLATEHEADSETTOUCH);
    // This is the 42nd and last entry, which matches both the table capacity and the highest local
    // id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_translate_mini_touch, LAYOUT_FRAGMENTTRANSLATEMINITOUCH);
  }

  /**
   * The single-view lookup is the path used for an ordinary inflated layout. It returns a binding,
   * throws when the tag is wrong, or returns null when the layout id is not in the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, so the whole block is skipped and the method falls
    // through to return null. For example, an id from a library's own layout gives 0, then null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these, so a foreign layout
      // with no tag returns null rather than throwing.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails right away with a RuntimeException, before
      // any case is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same rule: the tag must equal the literal "layout/<layout name>_0",
      // or an IllegalArgumentException is thrown that names the layout and the received tag.
      // Because the literal's equals is called, a non-String tag fails the comparison instead of
      // throwing ClassCastException. Example: R.layout.ac_menu maps to 8, LAYOUT_ACMENU matches,
      // and tag "layout/ac_menu_0" gives a new AcMenuBindingImpl.
      switch(localizedLayoutId) {
        // Each case body is braced and ends in either return or throw, so control never falls
        // through into the next case.
        case  LAYOUT_ACCHANGENAME: {
          // The passed component is handed unchanged to the binding constructor, which may be null
          // if the caller supplied none.
          if ("layout/ac_change_name_0".equals(tag)) {
            return new AcChangeNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_change_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCHANGEPASSWORD: {
          if ("layout/ac_change_password_0".equals(tag)) {
            return new AcChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCHATAI: {
          if ("layout/ac_chat_ai_0".equals(tag)) {
            return new AcChatAiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_chat_ai is invalid. Received: " + tag);
        }
        case  LAYOUT_ACDIALOGUETRANSLATION: {
          if ("layout/ac_dialogue_translation_0".equals(tag)) {
            return new AcDialogueTranslationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_dialogue_translation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACFUNCTIONHOME: {
          if ("layout/ac_function_home_0".equals(tag)) {
            return new AcFunctionHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_function_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACHEADSETMEMBERSHIP: {
          if ("layout/ac_headset_membership_0".equals(tag)) {
            return new AcHeadsetMembershipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_headset_membership is invalid. Received: " + tag);
        }
        case  LAYOUT_ACMEINFO: {
          if ("layout/ac_me_info_0".equals(tag)) {
            return new AcMeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_me_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACMENU: {
          if ("layout/ac_menu_0".equals(tag)) {
            return new AcMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACMENURECORD: {
          if ("layout/ac_menu_record_0".equals(tag)) {
            return new AcMenuRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_menu_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACMINITRANSLATOR: {
          if ("layout/ac_mini_translator_0".equals(tag)) {
            return new AcMiniTranslatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_mini_translator is invalid. Received: " + tag);
        }
        case  LAYOUT_ACMYPROFILE: {
          if ("layout/ac_my_profile_0".equals(tag)) {
            return new AcMyProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_my_profile is invalid. Received: " + tag);
        }
        // Matching is an exact equals, not a prefix test, so "layout/ac_my_profile_0" can never be
        // mistaken for this layout's "layout/ac_my_profile2_0" or the reverse.
        case  LAYOUT_ACMYPROFILE2: {
          if ("layout/ac_my_profile2_0".equals(tag)) {
            return new AcMyProfile2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_my_profile2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACPURCHASECOINHISTORY: {
          if ("layout/ac_purchase_coin_history_0".equals(tag)) {
            return new AcPurchaseCoinHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_purchase_coin_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACRECORDHOME: {
          if ("layout/ac_record_home_0".equals(tag)) {
            return new AcRecordHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_record_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACREDEEM: {
          if ("layout/ac_redeem_0".equals(tag)) {
            return new AcRedeemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_redeem is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTRANSLATEHEADSET: {
          if ("layout/ac_translate_headset_0".equals(tag)) {
            return new AcTranslateHeadsetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_translate_headset is invalid. Received: " + tag);
        }
        case  LAYOUT_ACUSAGERECORDS: {
          if ("layout/ac_usage_records_0".equals(tag)) {
            return new AcUsageRecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_usage_records is invalid. Received: " + tag);
        }
        case  LAYOUT_ACVIDEOCALL: {
          if ("layout/ac_video_call_0".equals(tag)) {
            return new AcVideoCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_video_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACVIDEOCALLHOME: {
          if ("layout/ac_video_call_home_0".equals(tag)) {
            return new AcVideoCallHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_video_call_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACVIDEOCALLRECORD: {
          if ("layout/ac_video_call_record_0".equals(tag)) {
            return new AcVideoCallRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_video_call_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACVIDEOCALLRECORDDETAILS: {
          if ("layout/ac_video_call_record_details_0".equals(tag)) {
            return new AcVideoCallRecordDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_video_call_record_details is invalid. Received: " + tag);
        }
        // This case and the next use an "activity_" name prefix instead of "ac_". The tag literal
        // must copy the layout name exactly, whatever its prefix.
        case  LAYOUT_ACTIVITYMAINCALL: {
          if ("layout/activity_main_call_0".equals(tag)) {
            return new ActivityMainCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURE1V1LIVING: {
          if ("layout/activity_pure1v1_living_0".equals(tag)) {
            return new ActivityPure1v1LivingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pure1v1_living is invalid. Received: " + tag);
        }
        // The tag string is the same text as the matching key in InnerLayoutIdLookup. If one is
        // renamed without the other, getLayoutId and getDataBinder disagree about this layout.
        case  LAYOUT_CALLBOTTOMMENU: {
          if ("layout/call_bottom_menu_0".equals(tag)) {
            return new CallBottomMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for call_bottom_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FGRECORDERALLFILE: {
          if ("layout/fg_recorder_all_file_0".equals(tag)) {
            return new FgRecorderAllFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_recorder_all_file is invalid. Received: " + tag);
        }
        case  LAYOUT_FGRECORDERFUNCTION: {
          if ("layout/fg_recorder_function_0".equals(tag)) {
            return new FgRecorderFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_recorder_function is invalid. Received: " + tag);
        }
        case  LAYOUT_FGRECORDERHOME: {
          if ("layout/fg_recorder_home_0".equals(tag)) {
            return new FgRecorderHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_recorder_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FGVIDEOCALL: {
          if ("layout/fg_video_call_0".equals(tag)) {
            return new FgVideoCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_video_call is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLFUNCTIONHOME: {
          if ("layout/fragment_all_function_home_0".equals(tag)) {
            return new FragmentAllFunctionHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_function_home is invalid. Received: " + tag);
        }
        // As with the profile layouts, home, home2 and home3 are told apart only by exact tag
        // equality, each with its own binding class.
        case  LAYOUT_FRAGMENTALLFUNCTIONHOME2: {
          if ("layout/fragment_all_function_home2_0".equals(tag)) {
            return new FragmentAllFunctionHome2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_function_home2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLFUNCTIONHOME3: {
          if ("layout/fragment_all_function_home3_0".equals(tag)) {
            return new FragmentAllFunctionHome3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_function_home3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICE: {
          if ("layout/fragment_device_0".equals(tag)) {
            return new FragmentDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGUETRANSLATION: {
          if ("layout/fragment_dialogue_translation_0".equals(tag)) {
            return new FragmentDialogueTranslationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialogue_translation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEADSETCONNECT: {
          if ("layout/fragment_headset_connect_0".equals(tag)) {
            return new FragmentHeadsetConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_headset_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINITRANSLATORHOME: {
          if ("layout/fragment_mini_translator_home_0".equals(tag)) {
            return new FragmentMiniTranslatorHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mini_translator_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSLATEHEADSETEARTH: {
          if ("layout/fragment_translate_headset_earth_0".equals(tag)) {
            return new FragmentTranslateHeadsetEarthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_translate_headset_earth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSLATEHEADSETHOME: {
          if ("layout/fragment_translate_headset_home_0".equals(tag)) {
            return new FragmentTranslateHeadsetHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_translate_headset_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSLATEHEADSETPLAY: {
          if ("layout/fragment_translate_headset_play_0".equals(tag)) {
            return new FragmentTranslateHeadsetPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_translate_headset_play is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSLATEHEADSETTOUCH: {
          if ("layout/fragment_translate_headset_touch_0".equals(tag)) {
            return new FragmentTranslateHeadsetTouchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_translate_headset_touch is invalid. Received: " + tag);
        }
        // In the last case, local id 42 shows every constant from 1 to 42 has exactly one case. A
        // local id with no case would leave the switch and reach return null.
        case  LAYOUT_FRAGMENTTRANSLATEMINITOUCH: {
          if ("layout/fragment_translate_mini_touch_0".equals(tag)) {
            return new FragmentTranslateMiniTouchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_translate_mini_touch is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from the lookup table. Every known layout either
    // returns a binding or throws inside its case.
    return null;
  }

  /**
   * The array variant covers layouts whose root is several sibling views. Only the first view's
   * tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view method: 0 means the layout is not in this table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag throws here. This matches the single-view
      // behaviour.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this table has a case for a view array, so every path that does not throw ends
    // with null. This holds for known and unknown layouts alike.
    return null;
  }

  /**
   * Maps a root-view tag back to its R.layout id. This is the reverse of the tag check in
   * getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without touching the map. The caller can then tell "no layout" apart from
    // a real resource id, which is nonzero.
    if (tag == null) {
      return 0;
    }
    // The lookup gives an Integer, which is null for a tag not in the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing, because returning a null Integer as int would
    // throw NullPointerException. Example: "layout/fragment_me_0" gives R.layout.fragment_me,
    // while "layout/unknown_0" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name using InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so only 0 and 1 give names. Example: 1 gives
    // "clickListener", and 2 gives null, which is returned as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The two mappers are listed so that layouts and ids missing from these tables can be looked up
   * in them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity is 2 because exactly two mappers are added. New instances are built on every
    // call, so nothing is cached or shared between calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base-adapters mapper is added first and the library mapper second. A consumer that goes
    // through the list in order will ask them in that sequence.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * An abstract static nested class, never instantiated, used only to hold the id-to-name table.
   * Its static block runs the first time sKeys is read, so convertBrIdToString is what fills the
   * table.
   */
  public abstract static class InnerBrLookup {
    /**
     * Capacity 2 matches the two names stored below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 maps to "_all" and id 1 to "clickListener". These two are the only binding-variable
      // ids this mapper can name.
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
    }
  }

  /**
   * The inverse of the tag checks in getDataBinder: it maps each "layout/<name>_0" tag string to
   * its R.layout id. Like InnerBrLookup, it is never instantiated, and its map is filled only when
   * getLayoutId first reads sKeys.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * A HashMap with initial capacity 42 rounds up to 64 buckets. With the default load factor of
     * 0.75 the resize threshold is 48, so the 42 entries below fit without any resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      // Each key must equal the tag literal checked in the matching getDataBinder case. A tag
      // accepted there but missing here would make getLayoutId return 0 for a layout that can
      // still be bound.
      sKeys.put("layout/ac_change_name_0", com.solreto.zx.R.layout.ac_change_name);
      sKeys.put("layout/ac_change_password_0", com.solreto.zx.R.layout.ac_change_password);
      sKeys.put("layout/ac_chat_ai_0", com.solreto.zx.R.layout.ac_chat_ai);
      sKeys.put("layout/ac_dialogue_translation_0", com.solreto.zx.R.layout.ac_dialogue_translation);
      sKeys.put("layout/ac_function_home_0", com.solreto.zx.R.layout.ac_function_home);
      sKeys.put("layout/ac_headset_membership_0", com.solreto.zx.R.layout.ac_headset_membership);
      sKeys.put("layout/ac_me_info_0", com.solreto.zx.R.layout.ac_me_info);
      sKeys.put("layout/ac_menu_0", com.solreto.zx.R.layout.ac_menu);
      sKeys.put("layout/ac_menu_record_0", com.solreto.zx.R.layout.ac_menu_record);
      sKeys.put("layout/ac_mini_translator_0", com.solreto.zx.R.layout.ac_mini_translator);
      sKeys.put("layout/ac_my_profile_0", com.solreto.zx.R.layout.ac_my_profile);
      // This key and the one above stay distinct because HashMap compares whole strings. A
      // repeated key would overwrite the earlier value, not add a second entry.
      sKeys.put("layout/ac_my_profile2_0", com.solreto.zx.R.layout.ac_my_profile2);
      sKeys.put("layout/ac_purchase_coin_history_0", com.solreto.zx.R.layout.ac_purchase_coin_history);
      sKeys.put("layout/ac_record_home_0", com.solreto.zx.R.layout.ac_record_home);
      sKeys.put("layout/ac_redeem_0", com.solreto.zx.R.layout.ac_redeem);
      sKeys.put("layout/ac_translate_headset_0", com.solreto.zx.R.layout.ac_translate_headset);
      sKeys.put("layout/ac_usage_records_0", com.solreto.zx.R.layout.ac_usage_records);
      sKeys.put("layout/ac_video_call_0", com.solreto.zx.R.layout.ac_video_call);
      sKeys.put("layout/ac_video_call_home_0", com.solreto.zx.R.layout.ac_video_call_home);
      sKeys.put("layout/ac_video_call_record_0", com.solreto.zx.R.layout.ac_video_call_record);
      sKeys.put("layout/ac_video_call_record_details_0", com.solreto.zx.R.layout.ac_video_call_record_details);
      // The values use the fully qualified com.solreto.zx.R. It is the same R class the outer
      // lookup table uses unqualified, so both tables agree on the ids.
      sKeys.put("layout/activity_main_call_0", com.solreto.zx.R.layout.activity_main_call);
      sKeys.put("layout/activity_pure1v1_living_0", com.solreto.zx.R.layout.activity_pure1v1_living);
      sKeys.put("layout/call_bottom_menu_0", com.solreto.zx.R.layout.call_bottom_menu);
      sKeys.put("layout/fg_recorder_all_file_0", com.solreto.zx.R.layout.fg_recorder_all_file);
      sKeys.put("layout/fg_recorder_function_0", com.solreto.zx.R.layout.fg_recorder_function);
      sKeys.put("layout/fg_recorder_home_0", com.solreto.zx.R.layout.fg_recorder_home);
      sKeys.put("layout/fg_video_call_0", com.solreto.zx.R.layout.fg_video_call);
      sKeys.put("layout/fragment_all_function_home_0", com.solreto.zx.R.layout.fragment_all_function_home);
      sKeys.put("layout/fragment_all_function_home2_0", com.solreto.zx.R.layout.fragment_all_function_home2);
      sKeys.put("layout/fragment_all_function_home3_0", com.solreto.zx.R.layout.fragment_all_function_home3);
      sKeys.put("layout/fragment_device_0", com.solreto.zx.R.layout.fragment_device);
      sKeys.put("layout/fragment_dialogue_translation_0", com.solreto.zx.R.layout.fragment_dialogue_translation);
      sKeys.put("layout/fragment_headset_connect_0", com.solreto.zx.R.layout.fragment_headset_connect);
      sKeys.put("layout/fragment_home_0", com.solreto.zx.R.layout.fragment_home);
      sKeys.put("layout/fragment_me_0", com.solreto.zx.R.layout.fragment_me);
      sKeys.put("layout/fragment_mini_translator_home_0", com.solreto.zx.R.layout.fragment_mini_translator_home);
      sKeys.put("layout/fragment_translate_headset_earth_0", com.solreto.zx.R.layout.fragment_translate_headset_earth);
      sKeys.put("layout/fragment_translate_headset_home_0", com.solreto.zx.R.layout.fragment_translate_headset_home);
      sKeys.put("layout/fragment_translate_headset_play_0", com.solreto.zx.R.layout.fragment_translate_headset_play);
      sKeys.put("layout/fragment_translate_headset_touch_0", com.solreto.zx.R.layout.fragment_translate_headset_touch);
      // The 42nd key, matching the 42 entries of INTERNAL_LAYOUT_ID_LOOKUP. Both tables and the
      // switch must change together when a layout is added or removed.
      sKeys.put("layout/fragment_translate_mini_touch_0", com.solreto.zx.R.layout.fragment_translate_mini_touch);
    }
  }
}
