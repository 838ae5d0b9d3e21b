/*
 * Keeps one shared list of the languages that support offline translation, parsed from the
 * language JSON held by LangNameHelper, and checks which of them have an unzipped model in the
 * "askSpName" preferences. A model counts as installed when the boolean stored under
 * "sp_offline_unzip_success_new_1_" plus its flag code is true. ensureDefaultModels,
 * hasTwoOfflineModels and getOfflineModelCount all read that flag for each entry in models, so
 * they rely on loadOfflineModels having filled the list first. The constructor does this when
 * INSTANCE is created. ensureDefaultModels also repairs the stored left/right language pair so
 * both sides point at installed models.
 */
package app.translate;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.wastrans.MainService;
import com.solreto.zx.wastrans.bean.TranslateLanModel;

import app.region.TimeLimitManager;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 离线模型 管理类
 */

public class OfflineModelManager {
    /**
     * Filled by loadOfflineModels with only the TranslateLanModel entries whose isSupportOffline()
     * is true; it is a raw list, so every reader casts the elements back to TranslateLanModel.
     */
    public ArrayList models = new ArrayList();
    /**
     * Eager singleton: the constructor, and so the JSON parse, runs during class initialization
     * the first time this class is used.
     */
    public static OfflineModelManager INSTANCE = new OfflineModelManager();

    public static OfflineModelManager getInstance() {
        return INSTANCE;
    }

    public OfflineModelManager() {
        init();
    }

    public void init() {
        loadOfflineModels();
    }


    /**
     * 配置文件解压成功
     */
    public boolean isOfflineConfigUnzipped() {
        // The "new_1" config-unzipped flag, set when the downloaded config unzips.
        return SharedPreferencesUtil.getBoolean("askSpName", "sp_offline_unzip_success_new_1_config", false);
    }


    /**
     * 离线配置已解压并且时长有效
     */
    public boolean isOfflineReady() {
        // Both the config flag and the time check must hold; for example, an unzipped config with
        // expired time gives false.
        boolean hasConfig = isOfflineConfigUnzipped();
        boolean isVaild = TimeLimitManager.getInstance().isOfflineTimeValid();

        return hasConfig && isVaild;
    }


    /**
     * 设置 MainService 的云端模式
     */
    public void setOfflineService(boolean mode) {
        // When getInstance returns null the requested cloud mode is not applied anywhere, so
        // callers cannot assume the mode changed.
        MainService service = MainService.getInstance();
        if (service != null) {
            service.setCloudMode(mode);
        }
    }

    public void loadOfflineModels() {
        // The list is parsed only while it is empty, so repeated calls after a successful load do
        // nothing.
        if (models == null || models.size() == 0) {
            ArrayList ret = new ArrayList();
            // The language JSON is loaded on demand from the application context if no earlier
            // caller has loaded it.
            if (LangNameHelper.languageJson == null) {
                LangNameHelper.loadLanguageJson(AskApplication.getAppContext());
            }
            Type listType = new TypeToken<ArrayList<TranslateLanModel>>() {
            }.getType();
            // Gson parses the full language list; the loop below keeps only the offline-capable
            // entries and appends them to models in JSON order.
            ArrayList allList = new Gson().fromJson(LangNameHelper.languageJson, listType);
            //需要获取支持离线的模型
            for (int i = 0; i < allList.size(); i++) {
                TranslateLanModel model = (TranslateLanModel) allList.get(i);
                if (model.isSupportOffline()) {
                    models.add(model);
                }
            }
        }
    }

    /**
     * Collects installed models in list order and needs at least two. If the stored left and right
     * models are both installed, nothing changes. If neither is installed, the first two installed
     * models become left and right. If only one side is installed, the other side gets the first
     * installed model whose id differs from it.
     */
    public void ensureDefaultModels() {
        ArrayList validModels = new ArrayList();
        if (models != null && models.size() > 0) {
            int count = 0;
            for (int i = 0; i < models.size(); i++) {
                TranslateLanModel model1 = (TranslateLanModel) models.get(i);
                String key = "sp_offline_unzip_success_new_1_" + model1.getFlagCode();
                boolean unzip = SharedPreferencesUtil.getBoolean("askSpName", key, false);
                if (unzip) {
                    count++;
                    validModels.add(model1);
                }
            }

            // count always equals validModels.size(), so this returns whenever fewer than two
            // models are installed.
            if (count < 2) {
                return;
            }
        }

        // Also covers an empty models list, where the loop is skipped and validModels stays empty.
        if (validModels.size() < 2) {
            return;
        }

        TranslateLanModel leftModel = (TranslateLanModel) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(), "askSpName", "sp_translate_model_left");
        TranslateLanModel rightModel = (TranslateLanModel) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(), "askSpName", "sp_translate_model_right");

        // Each stored side is judged by the same unzip flag, keyed on that side's flag code.
        boolean isLeftValid = SharedPreferencesUtil.getBoolean("askSpName"
                , "sp_offline_unzip_success_new_1_" + leftModel.getFlagCode(), false);
        boolean isRightValid = SharedPreferencesUtil.getBoolean("askSpName"
                , "sp_offline_unzip_success_new_1_" + rightModel.getFlagCode(), false);

        if (isLeftValid && isRightValid) {
            return;
        }

        // Example: installed list [A, B, C] with stored left X and right Y, neither installed,
        // stores left = A and right = B.
        TranslateLanModel defaultLeft = (TranslateLanModel) validModels.get(0);
        TranslateLanModel defaultRight = (TranslateLanModel) validModels.get(1);
        if (!isLeftValid && !isRightValid) {

            SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(), "askSpName"
                    , "sp_translate_model_left", defaultLeft);
            SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(), "askSpName"
                    , "sp_translate_model_right", defaultRight);
        }

        // Example: left is B and installed, right is not; the loop skips B by id and stores A as
        // the new right.
        if (isLeftValid && !isRightValid) {
            for (int i = 0; i < validModels.size(); i++) {
                TranslateLanModel model = (TranslateLanModel) validModels.get(i);
                if (model.getId() != leftModel.getId()) {
                    SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(), "askSpName"
                            , "sp_translate_model_right", model);
                    return;
                }
            }
        }

        //右边有效 左边不下载 左边不是右边设置的值
        if (!isLeftValid && isRightValid) {
            for (int i = 0; i < validModels.size(); i++) {
                TranslateLanModel model = (TranslateLanModel) validModels.get(i);
                if (model.getId() != rightModel.getId()) {
                    SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(), "askSpName"
                            , "sp_translate_model_left", model);
                    return;
                }
            }
        }
    }

    /**
     * Uses the same counting as ensureDefaultModels; returns true once at least two models carry
     * the unzip flag.
     */
    public boolean hasTwoOfflineModels() {
        boolean ret = false;
        ArrayList validModels = new ArrayList();

        if (models != null && models.size() > 0) {
            int count = 0;

            for (int i = 0; i < models.size(); i++) {

                TranslateLanModel model1 = (TranslateLanModel) models.get(i);

                String key = "sp_offline_unzip_success_new_1_" + model1.getFlagCode();
                boolean unzip = SharedPreferencesUtil.getBoolean("askSpName", key, false);
                if (unzip) {
                    count++;
                    validModels.add(model1);
                }
            }
            if (count >= 2) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Counts every offline model whose unzip flag is set; returns 0 when models is empty.
     */
    public int getOfflineModelCount() {
        int ret = 0;
        ArrayList validModels = new ArrayList();

        if (models != null && models.size() > 0) {

            for (int i = 0; i < models.size(); i++) {

                TranslateLanModel model1 = (TranslateLanModel) models.get(i);

                String key = "sp_offline_unzip_success_new_1_" + model1.getFlagCode();
                boolean unzip = SharedPreferencesUtil.getBoolean("askSpName", key, false);
                if (unzip) {
                    ret++;
                    validModels.add(model1);
                }
            }

        }
        return ret;
    }
}
