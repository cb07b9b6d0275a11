/*
 * Runs one action when invoked as a no-argument function, with mode deciding how target is cast
 * and used. Mode 0 sends the send-click action to a forgot-password view model, mode 1 works on a
 * focus target's layout node, and any other mode builds a contact DAO from a database. Target and
 * mode are fixed at construction, so a target of the wrong type fails with ClassCastException only
 * when invoke runs.
 */
package app.auth.ui;

import androidx.compose.ui.node.LayoutNode;

import app.textfield.FocusTarget;

import com.velrato.app.db.AppDatabase_Impl;

import com.velrato.feature_auth.presentation.forgot.ForgotPasswordAction;

import com.velrato.feature_auth.presentation.forgot.ForgotPasswordViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.profile.ContactDaoImpl;

import render.FocusNodeUtils;

import render.OwnerLookup;

// Runs one of several captured actions, chosen by mode
public final class ActionRunner implements Function0 {
    public final Object target;
    public final int mode;

    public ActionRunner(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;  // local variable for switch
        switch (mode) {
            case 0:
                ForgotPasswordViewModel vm = (ForgotPasswordViewModel) target;
                vm.onAction(ForgotPasswordAction.OnSendClick.Instance);
                return Unit.INSTANCE;

            case 1:
                FocusTarget focusTarget = (FocusTarget) target;
                LayoutNode node = FocusNodeUtils.nodeOf(focusTarget);
                // The owner's k is called with the node only while the node's t flag is false;
                // otherwise this mode does nothing.
                if (!node.t) {
                    OwnerLookup.ownerOf(node).k(node);
                }
                return Unit.INSTANCE;

            default:
                // Unlike modes 0 and 1, which return Unit, this branch returns the new
                // ContactDaoImpl itself, so each invoke yields a fresh DAO.
                AppDatabase_Impl db = (AppDatabase_Impl) target;
                return new ContactDaoImpl(db);
        }
    }
}
