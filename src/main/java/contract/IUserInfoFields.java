package contract;

import com.solreto.zx.core.RequestView;

/** A screen that MineInformationPersenter serves: it names the avatar and flag it sends. */
public interface IUserInfoFields extends RequestView {
    String getAvatar();

    String getDefaultFlag();
}
