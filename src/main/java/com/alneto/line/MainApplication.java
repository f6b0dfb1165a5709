/*
 * Provides the React Native host that builds the app's native modules and view managers. It owns
 * one FieldCollector shared by all eleven secure-field packages. getPackages runs when the host
 * builds its React instance, so every field view created later reports to the same collector that
 * getFieldCollector returns.
 */
package com.alneto.line;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.alneto.line.collect.FieldCollector;
import com.alneto.line.collect.field.accountnumber.BankAccountNumberPackage;
import com.alneto.line.collect.field.cvvnumber.CardCVVPackage;
import com.alneto.line.collect.field.drivinglicensenumber.DrivingLicenseNumberPackage;
import com.alneto.line.collect.field.email.EmailPackage;
import com.alneto.line.collect.field.medicalid.MedicalIdPackage;
import com.alneto.line.collect.field.name.NamePackage;
import com.alneto.line.collect.field.number.CardNumberPackage;
import com.alneto.line.collect.field.passportnumber.PassportNumberPackage;
import com.alneto.line.collect.field.phonenumber.PhoneNumberPackage;
import com.alneto.line.collect.field.routingnumber.BankRoutingNumberPackage;
import com.alneto.line.collect.field.ssn.SSNPackage;
import com.alneto.line.store.BeemPrivateStorePackage;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application: the React Native host asks it for the packages whose native modules and view managers
 * JavaScript reaches.
 */
public class MainApplication extends Application implements ReactApplication {

    /** The one collector that every secure-field package hands its new fields to. */
    private final FieldCollector fieldCollector = new FieldCollector();

    /**
     * Built once along with this Application; getReactNativeHost always returns this same host.
     */
    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            // Developer support follows the build type: on in debug builds, off in release builds.
            return BuildConfig.DEBUG;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            // Each field package receives the same collector, so a field created through any of
            // them can be found through getFieldCollector.
            List<ReactPackage> packages = new ArrayList<>();
            packages.add(new NamePackage(fieldCollector));
            packages.add(new CardNumberPackage(fieldCollector));
            packages.add(new CardCVVPackage(fieldCollector));
            packages.add(new PassportNumberPackage(fieldCollector));
            packages.add(new PhoneNumberPackage(fieldCollector));
            packages.add(new BankRoutingNumberPackage(fieldCollector));
            packages.add(new BankAccountNumberPackage(fieldCollector));
            packages.add(new SSNPackage(fieldCollector));
            packages.add(new DrivingLicenseNumberPackage(fieldCollector));
            packages.add(new EmailPackage(fieldCollector));
            packages.add(new MedicalIdPackage(fieldCollector));
            packages.add(new BeemPrivateStorePackage());
            packages.add(new ProveManagerPackage());
            packages.add(new DoshViewPackage());
            return packages;
        }

        @Override
        protected String getJSMainModuleName() {
            // Name of the JavaScript entry module the host loads.
            return "index";
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    /**
     * Hands out the shared collector, the same object the field packages were built with.
     */
    public FieldCollector getFieldCollector() {
        return fieldCollector;
    }
}
