/*
 * Reads sent or received letters, reads the letters with one customer, and sends a letter, all
 * through the LetterApi proxy and applySchedulers. getLetters unwraps to LetterData; the other two
 * return the raw HttpResp for the caller to inspect.
 */
package com.jalvelix.android.model.api;

import com.jalvelix.android.model.api.service.LetterApi;
import com.jalvelix.android.model.api.service.UserApi;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.data.letter.CustomerLetterData;
import com.jalvelix.android.model.trans.resp.data.letter.LetterData;
import com.jalvelix.android.model.trans.resp.data.letter.LetterSendData;
import com.jalvelix.android.utils.rx.mapping.DataRespHandler;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;
import retrofit2.Retrofit;

/**
 * Description: 私信相关数据
 */
public class LetterService extends BaseService {

    private LetterApi letterApi;
    private UserApi accountApi;

    @Inject
    LetterService(Retrofit retrofit) {
        super(retrofit);
    }


    public Observable<LetterData> getLetters(boolean isSent, int pageNo, int pageSize) {
        return applySchedulers(getLetterApi().getLetters(isSent, pageNo, pageSize))
                .map(new DataRespHandler<LetterData>());
    }

    /**
     * A fixed true is passed as the fourth endpoint argument, so only the customer id and paging
     * vary between calls.
     */
    public Observable<HttpResp<CustomerLetterData>> getCustomerLetters(String customerId, int page, int pageSize) {
        return applySchedulers(getLetterApi().getCustomerLetters(customerId, page, pageSize, true));
    }

    public Observable<HttpResp<LetterSendData>> sendLetter(String userId, String letter) {
        // The body is a fresh map with exactly two keys, receiverId and content. A null userId or
        // letter is stored as a null value, since HashMap accepts nulls.
        Map<String, String> params = new HashMap<>();
        params.put("receiverId", userId);
        params.put("content", letter);
        return applySchedulers(getLetterApi().sendLetter(params));
    }

    /**
     * Created once per instance, on the first call.
     */
    private LetterApi getLetterApi() {
        if (null == this.letterApi) {
            this.letterApi = retrofit.create(LetterApi.class);
        }
        return letterApi;
    }

    private UserApi getAccountApi() {
        if (null == this.accountApi) {
            this.accountApi = retrofit.create(UserApi.class);
        }
        return this.accountApi;
    }
}
