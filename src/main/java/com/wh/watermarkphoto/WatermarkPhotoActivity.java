/*
 * Builds the six watermark rows with their default values and hands them to the overlay view. A
 * tap on the overlay starts the settings screen, passing the overlay's current list as a
 * Serializable extra. When that screen returns result code 3, the list it sends back replaces the
 * overlay's list; any other result leaves the watermark as it was.
 */
package com.wh.watermarkphoto;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 启动页：显示可拖动的水印，点击水印进入水印设置
 */
public class WatermarkPhotoActivity extends AppCompatActivity {

    public enum WaterMarkContentListType {
        MarkTitleName, MarkContent, MarkArea, MarkTime, MarkWeather, MarkLocation
    }

    /**
     * Request code for the settings screen; onActivityResult checks only the result code, not this
     * value.
     */
    public static final int REQUEST_MARK_SETTING = 1;

    private WatermarkTopView watermarkTopView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watermark_photo);
        watermarkTopView = findViewById(R.id.watermark_top_view);

        // Formatted once at creation, so the time row shows when this screen was built and does
        // not advance by itself.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
        List<MarkModel> markList = new ArrayList<>();
        // Only the title and time rows start shown (last argument true); the other four start with
        // empty values and hidden.
        markList.add(new MarkModel(WaterMarkContentListType.MarkTitleName, getString(R.string.mark_title_name), getString(R.string.mark_title_default), true));
        markList.add(new MarkModel(WaterMarkContentListType.MarkContent, getString(R.string.mark_content), "", false));
        markList.add(new MarkModel(WaterMarkContentListType.MarkArea, getString(R.string.mark_area), "", false));
        markList.add(new MarkModel(WaterMarkContentListType.MarkTime, getString(R.string.mark_time), now, true));
        markList.add(new MarkModel(WaterMarkContentListType.MarkWeather, getString(R.string.mark_weather), "", false));
        markList.add(new MarkModel(WaterMarkContentListType.MarkLocation, getString(R.string.mark_location), "", false));
        // From here on the overlay owns the list, and each later tap sends whatever getMarkList
        // returns, including earlier edits.
        watermarkTopView.setMarkList(markList);

        watermarkTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WatermarkPhotoActivity.this, WaterMarkSettingActivity.class);
                // The cast only works if the runtime list is serializable, which the ArrayList
                // built above is; MarkModel is Serializable, so its elements can be carried too.
                intent.putExtra("markList", (Serializable) watermarkTopView.getMarkList());
                startActivityForResult(intent, REQUEST_MARK_SETTING);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 设置页点击完成时返回 3 和编辑后的 markList
        if (resultCode == 3) {
            // The unchecked cast trusts the extra to hold a List<MarkModel>; the overlay's rows
            // then follow the returned values and switches.
            watermarkTopView.setMarkList((List<MarkModel>) data.getSerializableExtra("markList"));
        }
    }
}
