/*
 * Lets one presenter read any profile screen. Every getter defaults to null, and the combined
 * names return the first non-null of two alternatives. The presenter can therefore ask for
 * getUsername, getSelfIntro or getSex without knowing which field the screen has. Screens override
 * only the fields they show; the rest stay null and the update callbacks do nothing.
 */
package contract;

import com.solreto.zx.core.RequestView;

/**
 * The profile form that UserPresenterImp.updateUserInfo(int) reads. The screens that implement it
 * name their fields differently (getUserName/getNickName, getCompany, getIntroduction/
 * getSelfIntroText ...); each has a default so a screen overrides only the fields it has, and the
 * presenter's names lead to them.
 */
public interface IUserInfoView extends RequestView {
    default String getUserName() { return null; }
    default String getNickName() { return null; }
    /**
     * Example: a screen that overrides only getNickName to return "Lee" gets "Lee" here; a screen
     * that has both names gets its user name.
     */
    default String getUsername() { return getUserName() != null ? getUserName() : getNickName(); }
    default String getCompany() { return null; }
    default String getCompanyName() { return getCompany(); }
    default String getIndustry() { return null; }
    default String getNationality() { return null; }
    default String getIntroduction() { return null; }
    default String getSelfIntroText() { return null; }
    /**
     * The introduction wins over the self-intro text; with neither overridden the result is null.
     */
    default String getSelfIntro() { return getIntroduction() != null ? getIntroduction() : getSelfIntroText(); }
    default String getDescription() { return null; }
    /** The photo names joined by a separator ("All deleted" when none is left). */
    default String getSelfPhotos() { return getDescription(); }
    default String getEmail() { return null; }
    default String getLanguage() { return null; }
    default String getPost() { return null; }
    default String getLocation() { return null; }
    default String getAvatar() { return null; }
    default String getHeadImage() { return null; }
    default String getDefaultFlag() { return null; }
    default String getUserType() { return null; }
    default String getBirthday() { return null; }
    default String getGender() { return null; }
    default String getOwnerType() { return null; }
    /**
     * Gender wins over owner type; with neither overridden the result is null.
     */
    default String getSex() { return getGender() != null ? getGender() : getOwnerType(); }
    default String getSubtitle() { return null; }
    default String getSummary() { return null; }
    default String getCategory() { return null; }
    default String getLabel() { return null; }
    default String getExtra() { return null; }
    default String getHint() { return null; }
    default String getPhone() { return null; }
    default void setSex(int sex) { }
    default void onUserInfoUpdated(int type) { }
    default void onUserInfoState(int status) { }
    /** A missing-field message, by string resource. */
    default void showMessage(int resId) { showToast(getResString(resId)); }
}
