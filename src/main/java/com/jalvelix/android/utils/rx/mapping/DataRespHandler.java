/*
 * Mapper that returns the unwrapped payload of an HttpResp unchanged, and throws ApiException on a
 * non-zero code.
 */
package com.jalvelix.android.utils.rx.mapping;

import com.jalvelix.android.model.trans.resp.HttpResp;

public class DataRespHandler<T> extends BaseRespHandler<T, T> {
    @Override
    public T apply(HttpResp<T> model) throws Exception {
        return unwrapData(model);
    }
}
