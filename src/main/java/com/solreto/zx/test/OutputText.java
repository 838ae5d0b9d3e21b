/*
 * Test activity that exports the app's string resources for one chosen language into a text file.
 * A button parses a language number, and a background thread turns it into a locale and a
 * Resources object built with that locale. exportLanguageStrings then writes one translated value
 * for each key listed in the raw key file.
 */
package com.solreto.zx.test;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;

import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import app.translate.FileUtils;

public class OutputText extends BaseActivity {
    /**
     * 设置语言环境
     */
    public final void applyLocale(int lang) {
        // Starts from English. Numbers 2 to 10 pick another locale and a label used in the file
        // name, and any other number keeps English with its own label; for example, 7 selects
        // locale es.
        Configuration configuration = getResources().getConfiguration();
        configuration.locale = Locale.ENGLISH;
        String language = "";
        if (lang == 2) {
            configuration.locale = Locale.SIMPLIFIED_CHINESE;
            language = "中文";
        } else if (lang == 3) {
            configuration.locale = Locale.JAPANESE;
            language = "日语";
        } else if (lang == 4) {
            configuration.locale = Locale.KOREAN;
            language = "韩语";
        } else if (lang == 5) {
            configuration.locale = Locale.GERMANY;
            language = "德语";
        } else if (lang == 6) {
            configuration.locale = Locale.FRENCH;
            language = "法语";
        } else if (lang == 7) {
            configuration.locale = new Locale("es");
            language = "西班牙语";
        } else if (lang == 8) {
            configuration.locale = new Locale("ru");
            language = "俄罗斯语";
        } else if (lang == 9) {
            configuration.locale = new Locale("th");
            language = "泰语";
        } else if (lang == 10) {
            configuration.locale = new Locale("ar");
            language = "阿拉伯语";
        }else {
            language = "英语";
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Strings looked up through this Resources object resolve for the chosen locale.
        Resources resources = new Resources(getAssets(), metrics, configuration);

        // 导出key
        exportLanguageStrings(resources, language);
    }

    /**
     * 导出不同语言的字符串
     */
    public void exportLanguageStrings(Resources resources, String language) {
        // Each line of the raw key file names one string resource, and the same names are looked
        // up for every language, so the exported files line up line by line.
        InputStream stream = getResources().openRawResource(R.raw.key);
        InputStreamReader inputStreamReader = null;

        String fileName = language + "_lang.txt";
        String filePath = FileUtils.getOutputDir();
        File file = new File(filePath, fileName);
        // 创建目录
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        // 文件已存在，先删除
        if (file.exists()) {
            // Deleting first means the append-mode writer below starts from an empty file.
            file.delete();
        }

        final AtomicBoolean isFirstLine = new AtomicBoolean(true);
        FileWriter writer = null;
        try {
            // 读取key资源文件
            inputStreamReader = new InputStreamReader(stream, "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

            String listID;
            writer = new FileWriter(file, true);
            while ((listID = bufferedReader.readLine()) != null) {
                // A newline is written before every value except the first, so the file has no
                // trailing newline; three keys give value, newline, value, newline, value.
                if (!isFirstLine.getAndSet(false)) {
                    writer.write("\n");
                    writer.flush();
                }

                // 获取不同语言的字符串
                int id = resources.getIdentifier(listID, "string", getPackageName());
                // The value is read from the localized resources passed in, so it follows the
                // chosen language.
                String value = resources.getString(id);
                // Embedded newlines are removed so each value stays on one line and the line count
                // matches the key file.
                value = value.replace("\n","");

                if (TextUtils.isEmpty(value)) {
                    new StringBuilder().append("为空:").append(listID);
                }

                // 写入文件
                writer.write(value);
                writer.flush();
            }
        } catch (Exception ex) {
            // A key with no matching resource gives id 0, getString throws, and the export stops
            // here, keeping what was already written.
            ex.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Closing the reader also closes the raw resource stream it wraps.
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 异步切换语言
     */
    public final void switchLanguageAsync(final int lang) {
        // Each call starts a new thread, so file reading and writing run off the calling thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                applyLocale(lang);
            }
        }).start();
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_test_output_text;
    }

    @Override
    public void initView() {
        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Non-numeric or empty input is ignored.
                Integer lang;
                try {
                    lang = Integer.valueOf(((EditText) findViewById(R.id.etLang)).getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // Numbers outside 2 to 10, such as 0 or 11, still run and export English.
                switchLanguageAsync(lang);
            }
        });
    }

    @Override
    public void initData() {

    }
}
