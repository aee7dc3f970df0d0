/*
 * Lets the user edit a list of watermark entries passed in through the intent, then hands the
 * edited list back as the activity result. The entry list feeds a settings RecyclerView. Tapping a
 * title, content or area entry opens one shared input dialog, and an entry's switch toggles its
 * disiable flag. The dialog also shows input history for each entry, kept in shared preferences as
 * a JSON array; confirmed text is appended, and rows can be picked or deleted. editMarkView must
 * set currentModel before the dialog's confirm or delete handlers run, since both key their reads
 * and writes on it.
 */
package com.wh.watermarkphoto;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WaterMarkSettingActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView barLeft;
    private Button completeButton;
    private RecyclerView settingRecyclerView;
    private RecyclerView historyRecyclerView;
    private SettingAdapter settingAdapter;
    private HistoryAdapter historyAdapter;
    private EditText contentInput;
    private EditText titleInput;
    private LinearLayout titleInputLayout;
    private LinearLayout contentInputLayout;
    private Button confirmBt;
    private Button cancleBt;
    private CustomDialog customDialog;

    /**
     * Preferences store opened on BASE_LOCAL_PREFERENCES, holding one history JSON string per
     * entry code.
     */
    private SPUtils spUtils;

    public static final String BASE_LOCAL_PREFERENCES = "HistoryData";
    private View dialogContentView;
    /**
     * Entries received from the caller, edited in place; the same list is returned only through
     * the complete button.
     */
    private List<MarkModel> markList;

    /**
     * History strings for the entry being edited; the field is replaced when a stored list is
     * loaded, so the adapter is handed the new list each time.
     */
    public List<String> historyList = new ArrayList<>();
    /**
     * Entry the open dialog edits; null until the first editable item is tapped.
     */
    public MarkModel currentModel = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spUtils = new SPUtils(this, BASE_LOCAL_PREFERENCES);
        // Unchecked cast: the caller must put a List of MarkModel under "markList", since
        // SettingAdapter and every loop below read it.
        markList = (List<MarkModel>)getIntent().getSerializableExtra("markList");
        setContentView(R.layout.activity_water_mark_setting);
        barLeft = findViewById(R.id.navigationbar_leftImage);
        barLeft.setOnClickListener(this);
        completeButton = findViewById(R.id.complete_button);
        completeButton.setOnClickListener(this);
        settingRecyclerView = findViewById(R.id.setting_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        settingRecyclerView.setLayoutManager(layoutManager);
        settingAdapter = new SettingAdapter(markList);
        settingRecyclerView.setAdapter(settingAdapter);
        settingAdapter.setOnItemClickInterface(new OnItemClickInterface<MarkModel>() {
            @Override
            public void onItemClick(View itemView, MarkModel t, int position) {
                // Only these three codes open the editor; other rows respond to their switch
                // alone.
                if (t.code == WatermarkPhotoActivity.WaterMarkContentListType.MarkTitleName || t.code == WatermarkPhotoActivity.WaterMarkContentListType.MarkContent || t.code == WatermarkPhotoActivity.WaterMarkContentListType.MarkArea) {
                    editMarkView(t);
                }
            }

            @Override
            public void switchButtonChangeListener(View switchButton, MarkModel t, int position, boolean open) {
                // Matches by code rather than by reference, so every entry sharing t's code gets
                // the new switch state.
                for (MarkModel  model : markList) {
                    if (model.code == t.code) {
                        model.disiable = open;
                    }
                }
            }
        });

        initDialogView();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back leaves without calling setResult, so the caller receives no edited list.
        if (id == R.id.navigationbar_leftImage) {
            if (customDialog != null) {
                customDialog.dismiss();
            }
            finish();
        } else if (id == R.id.complete_button) {
            Intent it = new Intent();
            Bundle bd=new Bundle();
            bd.putSerializable("markList",(Serializable)markList);//序列化，markList就是要传递的值
            it.putExtras(bd);

            // Result code 3 carries the edited list under "markList", the same key it arrived
            // under.
            this.setResult(3,it);
            // Dismissed here because cancel and confirm only hide the dialog.
            if (customDialog != null) {
                customDialog.dismiss();
            }
            finish();
        }
    }

    private void initDialogView() {
        dialogContentView = LayoutInflater.from(this).inflate(R.layout.input_dialog_view, null);
        cancleBt = dialogContentView.findViewById(R.id.cancle_bt);
        confirmBt = dialogContentView.findViewById(R.id.complete_bt);
        titleInputLayout = dialogContentView.findViewById(R.id.title_input_layout);
        contentInputLayout = dialogContentView.findViewById(R.id.content_input_layout);

        titleInput = dialogContentView.findViewById(R.id.title_edit_text);
        contentInput = dialogContentView.findViewById(R.id.content_edit_text);
        historyRecyclerView = dialogContentView.findViewById(R.id.history_recycler_view);

        cancleBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.hide();
            }
        });
        confirmBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input leaves every value unchanged; otherwise the first entry with the
                // current code takes the text and has its disiable flag set to true.
                for (MarkModel model : markList) {
                    if (model.code == currentModel.code && contentInput.getText().toString().length() != 0) {
                        model.value = contentInput.getText().toString();

                        model.disiable = true;
                        break;
                    }
                }
                if (historyList == null) {
                    historyList = new ArrayList<>();
                }

                boolean needAppend = true;

                // Duplicates are skipped: with history ["A","B"], typing "B" saves nothing, while
                // typing "C" stores ["A","B","C"] as the JSON string for this code.
                for (String item : historyList) {
                    if (item.equals(contentInput.getText().toString())) {
                        needAppend = false;
                        break;
                    }
                }

                if (needAppend && contentInput.getText().toString().length() != 0) {
                    historyList.add(contentInput.getText().toString());
                    String jsonString = JSON.toJSONString(historyList);
                    spUtils.putString(currentModel.code.toString(), jsonString);
                }


                settingAdapter.notifyDataSetChanged();
                customDialog.hide();
                // The in-memory list is emptied after saving; editMarkView reloads it from
                // preferences the next time the dialog opens.
                historyList.clear();
            }
        });

        historyAdapter = new HistoryAdapter(historyList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        historyRecyclerView.setLayoutManager(layoutManager);
        historyRecyclerView.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickInterface(new OnItemClickInterface<String>() {
            @Override
            public void onItemClick(View itemView, String t, int position) {
                contentInput.setText(t);
            }

            @Override
            public void historyDeleteClick(String historyString, int position) {
                // Removes by adapter position, then rewrites the whole stored array so preferences
                // match the list shown.
                historyList.remove(position);
                spUtils.putString(currentModel.code.toString(), JSON.toJSONString(historyList));
                historyAdapter.setHistoryList(historyList);
                historyAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Loads the stored history for the tapped entry, fills both inputs from the entry, and shows
     * the shared dialog.
     */
    private void editMarkView(MarkModel model) {
        currentModel = model;
        // History is stored per mark code, under code.toString() as a JSON array. When nothing
        // parses for this code, the list shown starts empty.
        if (JSON.parseObject(spUtils.getString(model.code.toString()), List.class) != null) {
            // Parses the stored string a second time to get the list that is kept in historyList.
            historyList = JSON.parseObject(spUtils.getString(model.code.toString()), List.class);
            historyAdapter.setHistoryList(historyList);
            historyAdapter.notifyDataSetChanged();
        } else {
            historyList.clear();
            historyAdapter.notifyDataSetChanged();
        }
        if (dialogContentView != null) {
            titleInput.setText(model.title);
            contentInput.setText(model.value);
            // Title-name entries edit only their value, so the title field is hidden for them and
            // shown for every other code.
            if (model.code == WatermarkPhotoActivity.WaterMarkContentListType.MarkTitleName) {
                titleInputLayout.setVisibility(View.GONE);
            } else {
                titleInputLayout.setVisibility(View.VISIBLE);
            }
        }

        // The dialog is built once and reused for every editable item. Cancel and confirm only
        // hide it, and it is dismissed in onClick before either button finishes.
        if (customDialog == null) {
            customDialog = new CustomDialog(this, dialogContentView);
        }
        customDialog.show();
    }
}
