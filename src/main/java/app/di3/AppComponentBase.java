/*
 * Abstract base listing the fragment-level injector interfaces the app-wide component implements,
 * plus a view-model factory entry point for fragments and the generated-component marker. It
 * declares no fields or methods of its own, so any abstract methods these interfaces declare must
 * be implemented by a concrete subclass. Supporting another fragment injector means adding its
 * interface to this list.
 */
package app.di3;

import V5.ScreenInjector;

/**
 * The list mixes short and long package names and includes three interfaces from Ha; order in an
 * implements clause has no effect in Java, so entries can be rearranged freely.
 */
public abstract class AppComponentBase implements B4.FragmentInjector, navigation.hilt.FragmentInjector, V5.FragmentInjector,
        ScreenInjector, W5.FragmentInjector, app.onboarding2.FragmentInjector, app.injection.fragment.FragmentInjector, app.subscriptions.ui.FragmentInjector,
        mobiledata.prinevik.di.FragmentInjector, quavavo.FragmentInjector, daypicker.FragmentInjector, y6.FragmentInjector, planDetails.hilt.FragmentInjector,
        A6.FragmentInjector, B6.FragmentInjector, C6.FragmentInjector, D6.FragmentInjector, animation.FragmentInjector,
        app.telterex.FragmentInjector, g7.FragmentInjector, app.secondphone.compose.FragmentInjector, secondphone.hilt.FragmentInjector, ui.renewal.FragmentInjector,
        app.fragment.hilt2.FragmentInjector, app.secondphone.FragmentInjector, app.hilt.fragment2.FragmentInjector, secondphone.numberinfo.di.FragmentInjector, secondphone.FragmentInjector,
        app.discount.model.FragmentInjector, y7.FragmentInjector, norteRel.hilt.FragmentInjector, A7.FragmentInjector, B7.FragmentInjector,
        C7.FragmentInjector, D7.FragmentInjector, secondphone.home.FragmentInjector, W8.FragmentInjector, X8.FragmentInjector,
        Y8.FragmentInjector, app.auth.verification.FragmentInjector, app.textinput.FragmentInjector, app.ui.state3.FragmentInjector, app.countrycode.FragmentInjector,
        app.esim.qr.FragmentInjector, app.ui.setup.FragmentInjector, app.plans.FragmentInjector, esim.setup.state.FragmentInjector, notifications.FragmentInjector,
        app.notifications3.FragmentInjector, B9.FragmentInjector, D9.FragmentInjector, F9.FragmentInjector, S9.FragmentInjector,
        W9.FragmentInjector, app.chat.list.FragmentInjector, blockednumbers.FragmentInjector, app.contacts.ui.FragmentInjector, contactdetails.FragmentInjector,
        qa.FragmentInjector, app.contacts.bridge.FragmentInjector, contact.fragment.FragmentInjector, app.callhistory.FragmentInjector, Ba.FragmentInjector,
        Ha.FragmentInjector, Ha.DialogInjector, Ha.SheetInjector, Pa.FragmentInjector, Ua.FragmentInjector,
        Za.FragmentInjector, supportchat.FragmentInjector, app.compose.holder.FragmentInjector, mb.FragmentInjector, qb.FragmentInjector,
        app.checkout.fragment.FragmentInjector, userstatus.ui.FragmentInjector, Cb.FragmentInjector, Eb.FragmentInjector, Jb.FragmentInjector,
        Ob.FragmentInjector, Pb.FragmentInjector, Sb.FragmentInjector, Vb.FragmentInjector,
        gk.ViewModelFactories.FragmentEntryPoint, kk.GeneratedComponent {
    // The empty no-argument constructor leaves all setup to subclasses.
    public AppComponentBase() {
    }
}
