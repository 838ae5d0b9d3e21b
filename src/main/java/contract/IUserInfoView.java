package contract;

import com.solreto.zx.core.RequestView;

/** A profile form as UserPresenterImp reads it when it saves the user's details. */
public interface IUserInfoView extends RequestView {
    String getUsername();

    String getNationality();

    String getAvatar();

    String getCompanyName();

    String getPost();

    String getLocation();

    String getSelfIntro();

    String getSelfPhotos();

    String getEmail();

    String getLanguage();

    String getSex();

    /** Shows a string resource (a missing field). */
    void showMessage(int resId);
}
