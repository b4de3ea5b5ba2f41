/*
 * On create the activity fetches the circle types into a list and mirrors their names into the
 * spinner's adapter, so a spinner position is also an index into that list. Publishing checks the
 * text and sends the chosen type's id with the content as JSON. On server success it returns
 * RESULT_OK to the caller and finishes. Requests carry the user token and the screen's tag, so
 * BaseActivity can cancel them.
 */
package com.nordaro.wzssp.main.essayediter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.nordaro.wzssp.R;
import com.nordaro.wzssp.base.BaseActivity;
import com.nordaro.wzssp.base.BaseBean;
import com.nordaro.wzssp.main.console.securityreport.SecurityLoopTypeBean;
import com.nordaro.wzssp.net.NordaRoCallBack;
import com.nordaro.wzssp.utils.manager.SSPMgr;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Publishes an article of a chosen circle type and answers RESULT_OK.
 */
public class EditEssayActivity extends BaseActivity {

    private Spinner spType;
    private EditText etContent;
    private ArrayAdapter<String> typeAdapter;
    /**
     * Same order as the names in typeAdapter; publish looks up the id by spinner position.
     */
    private final List<SecurityLoopTypeBean.DataBean> types = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_essay);
        spType = findViewById(R.id.sp_type);
        etContent = findViewById(R.id.et_content);
        // Starts empty; names are added when the types request answers.
        typeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item);
        spType.setAdapter(typeAdapter);
        findViewById(R.id.btn_publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
        loadTypes();
    }

    @Override
    protected void wakeup(boolean isFirstCreate) {
    }

    private void loadTypes() {
        OkGo.<SecurityLoopTypeBean>post("https://api.example/SafetySubject/Circle/GetCircleType")
                .headers("TwiAuth", SSPMgr.getInstance().getUserToken())
                .tag(getClass().getSimpleName())
                .execute(new NordaRoCallBack<SecurityLoopTypeBean>(SecurityLoopTypeBean.class) {
                    @Override
                    public void onSuccess(Response<SecurityLoopTypeBean> response) {
                        // When the server refuses, nothing is added and no message is shown, so
                        // the spinner stays empty.
                        if (response.body().isSuccess()) {
                            types.addAll(response.body().getData());
                            for (SecurityLoopTypeBean.DataBean type : types) {
                                // ArrayAdapter.add notifies the spinner of each new name.
                                typeAdapter.add(type.getName());
                            }
                        }
                    }
                });
    }

    private void publish() {
        String content = etContent.getText().toString();
        // Blank or whitespace-only text stops here, but the untrimmed text is what gets sent.
        if (TextUtils.isEmpty(content.trim())) {
            toast(R.string.please_input_content);
            return;
        }
        // INVALID_POSITION (-1) when no type is loaded; org.json's put with a null value removes
        // the key, so typeid is then left out of the body.
        int position = spType.getSelectedItemPosition();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("typeid", position < 0 ? null : types.get(position).getId());
            jsonObject.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Dismissed again in both onSuccess and onError below.
        showLoadingDialog();
        OkGo.<BaseBean>post("https://api.example/SafetySubject/Circle/AddArticle")
                .headers("TwiAuth", SSPMgr.getInstance().getUserToken())
                .tag(getClass().getSimpleName())
                .upString(jsonObject.toString(), MediaType.parse("application/json"))
                .execute(new NordaRoCallBack<BaseBean>(BaseBean.class) {
                    @Override
                    public void onSuccess(Response<BaseBean> response) {
                        cancelLoadingDialog();
                        if (response.body().isSuccess()) {
                            // RESULT_OK reaches the starter's onActivityResult; MainActivity and
                            // SecurityLoopActivity pass it on to their fragments.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            toastSeverErr(response.body().getErrors());
                        }
                    }

                    @Override
                    public void onError(Response<BaseBean> response) {
                        super.onError(response);
                        cancelLoadingDialog();
                        toast(R.string.net_err_hint);
                    }
                });
    }
}
