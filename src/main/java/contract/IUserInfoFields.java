package contract;

/**
 * A screen that MineInformationPersenter serves: a profile form (IUserInfoView) whose avatar and
 * flag (getAvatar, getDefaultFlag) it names.
 */
public interface IUserInfoFields extends IUserInfoView {
}
