package app.status;

import com.renbero.msdk.core.data.source.network.entities.status.ApiStatusResponse;

import backhandler.m_2;

import kotlin.jvm.functions.Function0;

import l0.H_2;

import app.theme.Shapes;

// Several merged suppliers; the id picks which one runs.
public final class StatusResponseSupplier implements Function0 {
    public final int id;

    public StatusResponseSupplier(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        // Id 0 yields the status response and id 1 yields null. Every other id builds a new
        // Shapes(0) on each call instead of sharing one.
        switch (this.id) {
            case 0:
                return ApiStatusResponse.c();
            case 1:
                // Reading the field makes sure its holder class is initialized.
                H_2 local = m_2.a;
                return null;
            default:
                return new Shapes(0);
        }
    }
}
