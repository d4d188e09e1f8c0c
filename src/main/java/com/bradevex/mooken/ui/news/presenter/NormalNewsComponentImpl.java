/*
 * Holds a MookenApi from its injected constructor and adds no behaviour beyond the Subscription
 * contract it takes on through NormalNewsComponent.
 */
package com.bradevex.mooken.ui.news.presenter;

import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.ui.news.contract.NormalNewsContract;

import javax.inject.Inject;

public class NormalNewsComponentImpl implements NormalNewsContract.NormalNewsComponent {

    private final MookenApi api;

    @Inject
    public NormalNewsComponentImpl(MookenApi api) {
        this.api = api;
    }
}
