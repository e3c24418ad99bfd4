// Stand-in for a Firebase In-App Messaging lambda (the impression check's log), as the app names it:
// kind 1 logs whether the campaign was already shown.
package inapp;

import android.util.Log;

import campaigns.CampaignContent;
import io.reactivex.rxjava3.functions.Consumer;

public final class CampaignAction implements Consumer<Object> {

    private final CampaignContent content;

    public CampaignAction(CampaignContent content, int kind) {
        this.content = content;
    }

    @Override
    public void accept(Object alreadyShown) {
        String id = content.getPayloadCase() == CampaignContent.PayloadCase.VANILLA_PAYLOAD
                ? content.getStandardPayload().getCampaignId() : content.getExperimentPayload().getCampaignId();
        Log.i("FIAM.Headless", String.format("Already impressed campaign %s ? : %s", id, alreadyShown));
    }
}
