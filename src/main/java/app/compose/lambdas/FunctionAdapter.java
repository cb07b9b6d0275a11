/*
 * Packs five no-argument actions into one Function0 and selects one by kind. On each call the
 * target is cast to the type that kind expects. Actions that only forward an event return Unit,
 * while the two that build something return a value: a data store File for kind 2 and a
 * CustomerEntry for kind 3.
 */
package app.compose.lambdas;

import android.content.Context;

import app.model3.UserCheckoutDataEntry;
import app.payment3.CustomerEntry;
import app.repository2.ProfileHolder;

import com.velrato.feature.second_phone.api.ui.phone_details.PhoneDetailsEvent;
import com.velrato.feature.second_phone.api.ui.phone_details.SecondPhoneDetailsFragment;
import com.velrato.feature.second_phone.internal.ui.renew.RenewNumberActions;

import datastore.DataStoreFiles;

import files.FileSupport;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FunctionAdapter implements Function0 {
    public final Object target;
    public final int kind;

    public FunctionAdapter(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 expects a Function1 and sends it the single OnDiscountsToggle action.
            case 0:
                ((Function1) this.target).invoke(RenewNumberActions.OnDiscountsToggle.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 2:
                // The file name is a fixed relative path resolved against the Context, and
                // FileSupport.prepare runs before the File is returned.
                File file = DataStoreFiles.dataStoreFile((Context) this.target, "firebaseSessions/sessionConfigsDataStore.data");
                FileSupport.prepare(file);
                return file;
            case 3:
                CustomerEntry customerEntry;
                // The profile is read on every call and its fields are passed to a new
                // CustomerEntry, so a later profile change needs another call to show up.
                UserCheckoutDataEntry profile = ((ProfileHolder) this.target).getProfile();
                String firstName = profile.getFirstName();
                String lastName = profile.getLastName();
                String email = profile.getEmail();
                String countryIsoCode = profile.getCountryIsoCode();
                String city = profile.getCity();
                String address = profile.getAddress();
                String zipCode = profile.getZipCode();

                customerEntry = new CustomerEntry(firstName, lastName, email, countryIsoCode, city, address, zipCode);
                return customerEntry;
            // Any kind above 3 lands here and sends OnResetBtnClicked to the fragment's purchase
            // view model.
            default:
                ((SecondPhoneDetailsFragment) this.target).getPurchaseViewModel().onEvent(PhoneDetailsEvent.OnResetBtnClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }

}
