/*
 * Lets one Hilt fragment component serve every fragment's injector interface. A fragment's Hilt
 * base casts generatedComponent() to its injector and calls inject with itself; Java picks the
 * inject overload by the fragment's static type, and that overload only hands on to the matching
 * abstract injectX, which the subclass implements. The view-model factory reaches Hilt the same
 * way through getHiltInternalFactoryFactory. Supporting another fragment follows the same pattern:
 * its injector interface in the implements list, an abstract injectX, and an inject override
 * calling it.
 */
package app.di;

import app.asset.checks.AssetDetailsFragmentInjector;
import app.asset.checks.AttachmentDialogFragment;
import app.asset.checks.AttachmentFragmentInjector;
import app.asset.checks.DailyChecksFragmentInjector;
import app.asset.checks.DeleteCheckDialogFragment;
import app.asset.checks.DeleteCheckDialogFragmentInjector;
import app.asset.checks.DocumentsFragment;
import app.asset.checks.DocumentsFragmentInjector;
import app.asset.checks.EmailRecipientDialogFragment;
import app.asset.checks.EmailRecipientDialogFragmentInjector;
import app.asset.checks.EmailReportFragmentInjector;
import app.asset.checks.PreviousChecksFragment;
import app.asset.checks.PreviousChecksFragmentInjector;
import app.asset.checks.SaveCheckFragmentInjector;
import app.dashboard.ConnectionLostFragmentInjector;
import app.dashboard.DashboardAlertsFragmentInjector;
import app.dashboard.DashboardConnectionLostFragment;
import app.dashboard.DashboardFragmentInjector;
import app.dashboard.DashboardHomeFragmentInjector;
import app.dashboard.DashboardSettingsFragmentInjector;
import app.dashboard.ExitDashboardDialogFragment;
import app.dashboard.ExitDialogFragmentInjector;
import app.ui.startup.FragmentInjector;

import base.SettingsFragmentInjector;

import com.jaldevik.jcboperator.ui.LoginFragment;
import com.jaldevik.jcboperator.ui.asset.AssetDetailsFragment;
import com.jaldevik.jcboperator.ui.asset.DailyChecksFragment;
import com.jaldevik.jcboperator.ui.asset.EmailReportFragment;
import com.jaldevik.jcboperator.ui.asset.SaveCheckFragment;
import com.jaldevik.jcboperator.ui.dashboard.DashboardAlertsFragment;
import com.jaldevik.jcboperator.ui.dashboard.DashboardFragment;
import com.jaldevik.jcboperator.ui.dashboard.DashboardHomeFragment;
import com.jaldevik.jcboperator.ui.dashboard.DashboardSettingsFragment;
import com.jaldevik.jcboperator.ui.downloadassets.DownloadingAssetsFragment;
import com.jaldevik.jcboperator.ui.home.HomeFragment;
import com.jaldevik.jcboperator.ui.invitation.InvitationsFragment;
import com.jaldevik.jcboperator.ui.onboarding.NoOrganisationFragment;
import com.jaldevik.jcboperator.ui.scanner.ScannerFragment;
import com.jaldevik.jcboperator.ui.scanner.SearchResultFailedFragment;
import com.jaldevik.jcboperator.ui.scanner.SearchResultSuccessFragment;
import com.jaldevik.jcboperator.ui.settings.SettingsFragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import downloadsupport.DownloadingAssetsFragmentInjector;

import fragments.NoOrganisationFragmentInjector;

import homesupport.HomeFragmentInjector;

import invitationsupport.InvitationsFragmentInjector;

import scanner.ui.ScannerFragmentComponent;
import scanner.ui.SearchResultFailedFragmentComponent;
import scanner.ui.SearchResultSuccessFragmentComponent;

/**
 * Base of AppComponent.FragmentCImpl: each fragment's Hilt base casts the component to that
 * fragment's injector, and each inject(X) hands on to FragmentCImpl's injectX.
 */
public abstract class FragmentComponentBase implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        AssetDetailsFragmentInjector, AttachmentFragmentInjector, DailyChecksFragmentInjector,
        DeleteCheckDialogFragmentInjector, DocumentsFragmentInjector, EmailRecipientDialogFragmentInjector,
        EmailReportFragmentInjector, PreviousChecksFragmentInjector, SaveCheckFragmentInjector,
        ConnectionLostFragmentInjector, DashboardAlertsFragmentInjector, DashboardFragmentInjector,
        DashboardHomeFragmentInjector, DashboardSettingsFragmentInjector, ExitDialogFragmentInjector,
        FragmentInjector, NoOrganisationFragmentInjector, ScannerFragmentComponent,
        SearchResultFailedFragmentComponent, SearchResultSuccessFragmentComponent, HomeFragmentInjector,
        InvitationsFragmentInjector, DownloadingAssetsFragmentInjector, SettingsFragmentInjector {

    /**
     * Supplied by the subclass; the Hilt runtime reaches it only through
     * getHiltInternalFactoryFactory below.
     */
    public abstract DefaultViewModelFactories.InternalFactoryFactory getViewModelFactory();

    /**
     * FragmentEntryPoint's method: DefaultViewModelFactories.getFragmentFactory, which
     * EmailRecipientDialogBase calls for its default view-model factory, looks up this entry point
     * on the fragment's component and uses the factory returned here.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return getViewModelFactory();
    }

    /**
     * Each abstract injectX takes one concrete fragment type and, within this class, is called
     * only from the inject overload for that type; the subclass does the actual field injection.
     */
    public abstract void injectDocumentsFragment(DocumentsFragment fragment);

    public abstract void injectAssetDetailsFragment(AssetDetailsFragment fragment);

    public abstract void injectDashboardFragment(DashboardFragment fragment);

    public abstract void injectDashboardAlertsFragment(DashboardAlertsFragment fragment);

    public abstract void injectSettingsFragment(SettingsFragment fragment);

    public abstract void injectExitDashboardDialogFragment(ExitDashboardDialogFragment fragment);

    public abstract void injectLoginFragment(LoginFragment fragment);

    public abstract void injectDashboardSettingsFragment(DashboardSettingsFragment fragment);

    public abstract void injectDashboardHomeFragment(DashboardHomeFragment fragment);

    public abstract void injectInvitationsFragment(InvitationsFragment fragment);

    public abstract void injectDownloadingAssetsFragment(DownloadingAssetsFragment fragment);

    public abstract void injectScannerFragment(ScannerFragment fragment);

    public abstract void injectSaveCheckFragment(SaveCheckFragment fragment);

    public abstract void injectHomeFragment(HomeFragment fragment);

    public abstract void injectSearchResultFailedFragment(SearchResultFailedFragment fragment);

    public abstract void injectPreviousChecksFragment(PreviousChecksFragment fragment);

    public abstract void injectDashboardConnectionLostFragment(DashboardConnectionLostFragment fragment);

    public abstract void injectDeleteCheckDialogFragment(DeleteCheckDialogFragment fragment);

    public abstract void injectSearchResultSuccessFragment(SearchResultSuccessFragment fragment);

    public abstract void injectDailyChecksFragment(DailyChecksFragment fragment);

    public abstract void injectEmailReportFragment(EmailReportFragment fragment);

    public abstract void injectNoOrganisationFragment(NoOrganisationFragment fragment);

    public abstract void injectAttachmentDialogFragment(AttachmentDialogFragment fragment);

    /**
     * Final step of the chain that starts when EmailRecipientDialogBase attaches.
     */
    public abstract void injectEmailRecipientDialogFragment(EmailRecipientDialogFragment fragment);

    /**
     * Chosen when the argument's static type is DocumentsFragment, which is what
     * DocumentsFragmentInjector declares; an argument typed only as Fragment matches no overload
     * and will not compile.
     */
    @Override
    public void inject(DocumentsFragment fragment) {
        injectDocumentsFragment(fragment);
    }

    @Override
    public void inject(AssetDetailsFragment fragment) {
        injectAssetDetailsFragment(fragment);
    }

    /**
     * Like every overload here, this only delegates, so setup specific to one fragment belongs in
     * the subclass's injectX, not here.
     */
    @Override
    public void inject(DashboardFragment fragment) {
        injectDashboardFragment(fragment);
    }

    @Override
    public void inject(DashboardAlertsFragment fragment) {
        injectDashboardAlertsFragment(fragment);
    }

    @Override
    public void inject(ExitDashboardDialogFragment fragment) {
        injectExitDashboardDialogFragment(fragment);
    }

    @Override
    public void inject(LoginFragment fragment) {
        injectLoginFragment(fragment);
    }

    @Override
    public void inject(DashboardSettingsFragment fragment) {
        injectDashboardSettingsFragment(fragment);
    }

    @Override
    public void inject(DashboardHomeFragment fragment) {
        injectDashboardHomeFragment(fragment);
    }

    /**
     * ScannerFragment, like the two search-result fragments, is the ui.scanner class; the overload
     * is picked by that parameter type, whichever interface declares it.
     */
    @Override
    public void inject(ScannerFragment fragment) {
        injectScannerFragment(fragment);
    }

    @Override
    public void inject(SaveCheckFragment fragment) {
        injectSaveCheckFragment(fragment);
    }

    @Override
    public void inject(SearchResultFailedFragment fragment) {
        injectSearchResultFailedFragment(fragment);
    }

    /**
     * PreviousChecksFragment is the same app.asset.checks class that AssetDetailsPagerAdapter
     * creates for its second page; DocumentsFragment, its first page, has the overload at the top.
     */
    @Override
    public void inject(PreviousChecksFragment fragment) {
        injectPreviousChecksFragment(fragment);
    }

    /**
     * Here the parameter is DashboardConnectionLostFragment from app.dashboard, not a class in
     * ui.dashboard like the other dashboard fragments.
     */
    @Override
    public void inject(DashboardConnectionLostFragment fragment) {
        injectDashboardConnectionLostFragment(fragment);
    }

    @Override
    public void inject(DeleteCheckDialogFragment fragment) {
        injectDeleteCheckDialogFragment(fragment);
    }

    @Override
    public void inject(SearchResultSuccessFragment fragment) {
        injectSearchResultSuccessFragment(fragment);
    }

    @Override
    public void inject(DailyChecksFragment fragment) {
        injectDailyChecksFragment(fragment);
    }

    /**
     * Reached from EmailReportFragmentInjector, whose inject takes the ui.asset
     * EmailReportFragment imported here.
     */
    @Override
    public void inject(EmailReportFragment fragment) {
        injectEmailReportFragment(fragment);
    }

    @Override
    public void inject(NoOrganisationFragment fragment) {
        injectNoOrganisationFragment(fragment);
    }

    /**
     * AttachmentDialogFragment is the app.asset.checks class, in the same package as the email
     * recipient dialog and its Hilt base.
     */
    @Override
    public void inject(AttachmentDialogFragment fragment) {
        injectAttachmentDialogFragment(fragment);
    }

    /**
     * EmailRecipientDialogBase casts itself to EmailRecipientDialogFragment before calling, which
     * selects this overload; its injected flag keeps this to one call per fragment instance.
     */
    @Override
    public void inject(EmailRecipientDialogFragment fragment) {
        injectEmailRecipientDialogFragment(fragment);
    }

    @Override
    public void inject(HomeFragment fragment) {
        injectHomeFragment(fragment);
    }

    @Override
    public void inject(InvitationsFragment fragment) {
        injectInvitationsFragment(fragment);
    }

    @Override
    public void inject(DownloadingAssetsFragment fragment) {
        injectDownloadingAssetsFragment(fragment);
    }

    /**
     * SettingsFragment is the ui.settings class; injectSettingsFragment takes the same type, so an
     * import change here must keep the two in step.
     */
    @Override
    public void inject(SettingsFragment fragment) {
        injectSettingsFragment(fragment);
    }
}
