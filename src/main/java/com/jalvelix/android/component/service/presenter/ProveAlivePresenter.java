/*
 * Asks the server, through AppApi, whether proof of liveness is needed, and passes the yes/no
 * answer with a caller-chosen tag to a ProveAliveView. setView stores the view and, when the view
 * is a Context, also the inherited context. checkAlive relies on the view being set before a
 * response arrives.
 */
package com.jalvelix.android.component.service.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.AppApi;
import com.jalvelix.android.model.trans.resp.data.ProveAlive;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;

import javax.inject.Inject;

public class ProveAlivePresenter extends BasePresenter {

    public interface ProveAliveView {
        void onAliveChecked(boolean isNeed, String requestTag);
    }

    private ProveAliveView view;
    private AppApi model;

    public void setView(ProveAliveView view) {
        this.view = view;
        if(this.view instanceof Context) {
            this.context = (Context) view;
        }
    }

    @Inject
    ProveAlivePresenter(AppApi model) {
        this.model = model;
    }

    /**
     * The tag is passed back unchanged, so one view can match each answer to its own check. The
     * view is called only from onData.
     */
    public void checkAlive(final String tag) {
        if(model != null) {
            model.fetchProveAlive()
                    .subscribe(new RespSubscriber<ProveAlive>(){
                        @Override
                        protected void onData(@NonNull ProveAlive proveAlive) {
                            super.onData(proveAlive);
                            view.onAliveChecked(proveAlive.isNeed(), tag);
                        }
                    });
        }
    }

}
