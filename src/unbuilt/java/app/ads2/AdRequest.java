/*
 * Immutable ad request built through its nested Builder. Each builder setter forwards its value to
 * a W0_2 and returns the builder for chaining, and build() turns that accumulated state into the
 * X0_2 held by the request.
 */
package app.ads2;

import Ub.W0_2;
import Ub.X0_2;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.Date;

public class AdRequest {
    protected final X0_2 request;

    public static class Builder {
        protected final W0_2 requestBuilder = new W0_2();

        public Builder() {
            // Every builder starts with this fixed string already passed through v, the same call
            // that addTestDevice uses.
            this.requestBuilder.v("B3EEABB8EE11C2BE770B684D95219ECB");
        }

        public final Builder addTestDevice(String str) {
            this.requestBuilder.v(str);
            return this;
        }

        public final Builder setBirthday(Date date) {
            this.requestBuilder.x(date);
            return this;
        }

        public final Builder setGender(int i) {
            this.requestBuilder.a(i);
            return this;
        }

        public final Builder setTagForChildDirected(boolean z) {
            this.requestBuilder.b(z);
            return this;
        }

        public final Builder setTagForUnderAge(boolean z) {
            this.requestBuilder.c(z);
            return this;
        }

        public Builder addKeyword(String str) {
            this.requestBuilder.t(str);
            return this;
        }

        public Builder addNetworkExtras(Class cls, Bundle bundle) {
            this.requestBuilder.u(cls, bundle);
            // The fixed string is also passed to w only for AdMobAdapter extras whose bundle sets
            // _emulatorLiveAds to true; because && short-circuits, this check reads the bundle
            // only in the AdMobAdapter case.
            if (cls.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
                this.requestBuilder.w("B3EEABB8EE11C2BE770B684D95219ECB");
            }
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }

    protected AdRequest(Builder builder) {
        // The request is built once here, and getRequest returns this same instance on every call.
        this.request = new X0_2(builder.requestBuilder, null);
    }

    public final X0_2 getRequest() {
        return this.request;
    }
}
