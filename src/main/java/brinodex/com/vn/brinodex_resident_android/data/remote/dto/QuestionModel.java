package brinodex.com.vn.brinodex_resident_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;

/**
 * Response holding a list of Question under the "data" key.
 */
public class QuestionModel extends ERespond {
    @Expose
    @SerializedName("data")
    private List<Question> questionList = null;

    public List<Question> getQuestionList() {
        return questionList;
    }
}
