/*
 * Renders the checkout screen's payment choices: a recommended tiles row, a quick (saved) options
 * list with a view-all toggle, the other payment modes list, and an applied-offer banner.
 * onViewCreated binds the views and click handlers, gets the activity-scoped CheckoutViewModel and
 * then registers observers. From then on, LiveData emissions from the view model drive every
 * visibility and adapter change. User actions from clicks and adapter callbacks go back to the
 * view model, either through its methods or by writing to its LiveData. Offer state is split
 * between the shared InternalConfig object (selectedOfferInfo, userSelectedOfferInfo) and view
 * model events, and view references are nulled in onDestroyView, so every view access uses safe
 * calls.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.SodexoCardOption
import com.payu.base.models.UPIOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.HorizontalTilesAdapter
import com.payu.ui.model.adapters.OtherPaymentOptionsAdapter
import com.payu.ui.model.adapters.QuickOptionsAdapter
import com.payu.ui.model.adapters.RecommendedOptionAdapter
import com.payu.ui.model.listeners.BottomSheetValidateApiListener
import com.payu.ui.model.listeners.BottomSheetValidateResultListener
import com.payu.ui.model.listeners.OfferApplyListener
import com.payu.ui.model.listeners.OnOtherPaymentOptionsAdapterListener
import com.payu.ui.model.listeners.ValidateOfferResultListener
import com.payu.ui.model.managers.ClwBottomSheetHandler
import com.payu.ui.model.managers.OfferFilterManager
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.customViews.OfferAppliedDialog
import com.payu.ui.view.customViews.ModeBottomSheet
import com.payu.ui.view.customViews.PersonalisedRewardsDialogHandle
import com.payu.ui.viewmodel.CheckoutViewModel
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.GvQuickPayCallback

/**
 * This Fragment provides UI for Payment Options.
 * This Page consists on Payment Sections /Tiles one on each Payment Option.
 */
class PaymentOptionsFragment : Fragment(),View.OnClickListener,
    BottomSheetValidateApiListener, QuickOptionsAdapter.OnQuickOptionAdapterListener,
    OfferApplyListener,
    OnOtherPaymentOptionsAdapterListener {

    /**
     * Container of the quick options list; shown when quick options arrive, when gvVisible turns
     * false or when displayQuickOptions runs, and hidden when the quick options list is null or
     * empty.
     */
    private var quickOptionLayout: ConstraintLayout? = null

    /**
     * Result panel toggled by the gvLoading and gvVisible observers, hidden on logout and by a
     * true KPayNativeResultVisible.
     */
    private var gvResultShown: ConstraintLayout? = null

    private var llAllPaymentLayout: ConstraintLayout? = null

    private var ivInfoGvUnlockOptionResult: ImageView? = null

    /**
     * Unlock section shown only when the unlock tile in the recommended row is tapped;
     * displayQuickOptions hides it again.
     */
    private var clUnlockSavedOptions: ConstraintLayout? = null

    private var quickOptionsRecycler: RecyclerView? = null
    private var otherOptionsRecycler: RecyclerView? = null

    private var llOtherPaymentContainer: ConstraintLayout? = null

    private var tvViewAll: TextView? = null
    private var tvPaymentDetails: TextView? = null

    private var tvOfferAppTitle: TextView? = null
    private var tvOfferDetailTitle: TextView? = null
    private var tvOfferDiscValueTitle: TextView? = null
    private var tvRemoveOffer: TextView? = null
    private var changeOfferLayout: ConstraintLayout? = null

    /**
     * Cached from the view model so onOtherOptionsUpdated can attach it to the screen-loaded
     * analytics event; stays null until the checkoutTimestamp observer delivers a value.
     */
    private var checkoutTimestamp: Long? = null

    private var gvTitleLayout: RelativeLayout? = null

    private var gvTitleResultTV: TextView? = null

    private var rvRecommended: RecyclerView? = null

    private var globalVaultPhoneNumber: TextView? = null

    private var inRecomOption: ConstraintLayout? = null

    /**
     * True while every quick option is listed. A tvViewAll click sets it from the button's current
     * label, and onQuickOptionsUpdated reuses it, so the expanded or collapsed state survives a
     * refresh of the list.
     */
    private var isViewAllExpanded = false
    /**
     * Set to the recommended list size minus one, e.g. an unlock tile plus three recommended
     * options gives 3; it is only read by the GV analytics calls and is not changed when that list
     * is empty.
     */
    private var listLength = 0
    /**
     * Number of quick options at the last update that found a stored user token; only sent to
     * analytics.
     */
    private var savedOptionsCount = 0
    /**
     * Becomes true the first time onGvResultHidden receives true and is never reset in this class;
     * only sent to analytics.
     */
    private var gvResultFlag = false
    /**
     * Set to true by onQuickOptionsUpdated once a stored user token is found; it is never set back
     * to false here.
     */
    var hasGvDetails = false

    /**
     * Latest full list from allPaymentModesLive, held by reference. onOfferStateChanged uses it as
     * the source for offer filtering and as the list to restore when an offer is dropped.
     */
    private var allPaymentModes:ArrayList<PaymentMode>? = ArrayList()
    /**
     * Copy of the list handed to the other-options adapter. It holds the same PaymentMode objects,
     * so the offer flags set by updateOfferValidity are the ones the adapter renders.
     */
    private val otherPaymentModes = ArrayList<PaymentMode>()
    /**
     * Mirror of the latest quick options list; it is cleared on every update and refilled only for
     * a non-empty list.
     */
    private val quickPaymentModes = ArrayList<PaymentMode>()

    /**
     * Set by the bottom-sheet overload of validate and called with true in onOfferValidated;
     * released in onDestroyView.
     */
    private var bottomSheetValidateListener: BottomSheetValidateResultListener? = null

    /**
     * Assigned in onViewCreated from the activity's ViewModelProvider, so it is the same instance
     * other fragments of that activity get; it is null before the view is created.
     */
    var viewModel: CheckoutViewModel? = null
    /**
     * Reused by displayQuickOptions, which swaps its list instead of building a new adapter;
     * onQuickOptionsUpdated drops it while a user-selected offer exists so the next display builds
     * a fresh one.
     */
    private var quickOptionsAdapter: QuickOptionsAdapter? = null
    private var phoneNumberLayout: ConstraintLayout? = null
    private var manageOption:ImageView? = null
    private var recommendationInfo: TextView? = null
    private var tpvHeaderTop: ConstraintLayout? = null
    private var siSummaryTop: ConstraintLayout? = null

    /*
    * Stores the selected payment mode on the view model
    */
    override fun setSelectedPaymentMode(paymentInstrument: PaymentMode) {
        // Nothing is stored if this callback arrives before onViewCreated has set the view model.
        viewModel?.selectedPaymentInstrument = paymentInstrument
    }

    /**
     * Callback from OtherPaymentOptionsAdapter when a row in the other options list is chosen;
     * handling of the choice is left entirely to the view model.
     */
    override fun otherOptionSelected(paymentOptionData: PaymentMode) {
        viewModel?.selectOtherPaymentMode(paymentOptionData)
    }

    /**
     * Quick option tile clicked, forwarded to the view model
     */
    override fun onItemClick(paymentOptionData: PaymentMode) {
        viewModel?.selectQuickPaymentMode(paymentOptionData)
    }


    /**
     * inflate fragment view
     * Create view corresponding to ui
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.checkout_payment_options, container, false)
    }

    /**
     * All view lookups and listeners are set before observeViewModel runs, because LiveData hands
     * any current value to an observer as soon as it becomes active, and those handlers write to
     * these fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewAllSystem: ScrollView? = view.findViewById(R.id.svCheckoutOptions)
        val layoutQuickOptions: ConstraintLayout? = view.findViewById(R.id.ll_quick_options)
        this.quickOptionLayout = view.findViewById(R.id.rlQuickOptionLayout)
        this.gvResultShown = view.findViewById(R.id.llSavedOptionsGlobalVaultResult)
        this.llOtherPaymentContainer = view.findViewById(R.id.ll_other_options)
        this.clUnlockSavedOptions = view.findViewById(R.id.clUnlockSavedOptions)
        this.quickOptionsRecycler = view.findViewById(R.id.rv_quick_options)
        // Starts horizontal, but displayQuickOptions installs a vertical manager each time it
        // shows options.
        quickOptionsRecycler?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        this.otherOptionsRecycler = view.findViewById(R.id.rv_other_options)
        otherOptionsRecycler?.layoutManager = LinearLayoutManager(context)
        ivInfoGvUnlockOptionResult =
            view.findViewById(R.id.tvGvUnlockSavedOptionsResultInfo)
        // Clicks on this and the other views given this fragment as listener are routed by view id
        // in onClick.
        ivInfoGvUnlockOptionResult?.setOnClickListener(this)
        val globalVaultSettings = view.findViewById<ImageView>(R.id.ivGvSettings)

        globalVaultSettings?.setOnClickListener(this)

        this.gvTitleLayout = view.findViewById(R.id.rlGlobalVaultTitle)

        this.gvTitleResultTV = view.findViewById(R.id.tvUnlockSavedOptionsResult)
        llAllPaymentLayout = view.findViewById(R.id.rlCheckoutOptions)
        this.tvViewAll = view.findViewById(R.id.tvViewAll)


        tvViewAll?.setOnClickListener(this)
        // The all-payment section stays hidden until onOtherOptionsUpdated receives a non-null
        // list.
        llAllPaymentLayout?.visibility = View.GONE
        tvPaymentDetails = view.findViewById(R.id.tv_si_summary_title)

        tvOfferAppTitle = view.findViewById(R.id.tvOfferTitle)
        tvOfferDetailTitle = view.findViewById(R.id.tvOfferDetails)
        tvOfferDiscValueTitle = view.findViewById(R.id.tvOfferDisc)
        tvRemoveOffer = view.findViewById(R.id.tvRemoveOfferButton)


        changeOfferLayout = view.findViewById(R.id.changeOfferOption)

        tvRemoveOffer?.setOnClickListener(this)

        rvRecommended = view.findViewById(R.id.rvrecommendedoptions)


        globalVaultPhoneNumber = view.findViewById(R.id.tvGlobalVaultPhoneNumber)

        globalVaultPhoneNumber?.setOnClickListener(this)
        inRecomOption = view.findViewById(R.id.inrecommendedoption)

        inRecomOption?.setOnClickListener(this)

        tvOfferDetailTitle?.setOnClickListener(this)

        // The recommended row scrolls horizontally; both onRecommendedOptionsChanged and
        // onTpvSummaryVisibilityChanged install adapters on it, so the latest call decides what it
        // shows.
        rvRecommended?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        phoneNumberLayout = view.findViewById(R.id.phonesettinglayout)
        manageOption = view.findViewById(R.id.ivManageOption)
        recommendationInfo = view.findViewById(R.id.tvTpvInfo)
        tpvHeaderTop = view.findViewById(R.id.tpv_summary_layout)
        siSummaryTop = view.findViewById(R.id.siSummary)

        // The manage icon opens SavedCardsFragment through openSavedCards; its visibility is
        // decided in onQuickOptionsUpdated.
        manageOption?.setOnClickListener { v: View -> openSavedCards(v) }

        // The view model is scoped to the hosting activity; with no activity an exception is
        // thrown and no observers are registered.
        activity?.let {
            viewModel = ViewModelProvider(it).get(CheckoutViewModel::class.java)
            viewModel!!.screenName.value="L1 Checkout Screen"
            observeViewModel()
        } ?: throw Exception("Invalid Activity")
    }

    /*
    * Observe LiveData Changes
    * Get data from ViewModel
    * Update Adapter if any Change to LiveData Value
    */
    private fun observeViewModel() {
        // Every observer uses viewLifecycleOwner, so observation stops at onDestroyView, when the
        // view fields are nulled, and a recreated view receives the latest values again on
        // registration. Several handler names differ from what drives them; the pairing below is
        // the one in force.
        this.viewModel?.quickOptions?.observe(
            viewLifecycleOwner,
            this::onQuickOptionsUpdated
        )

        // Registered before otherOptions, so when both already hold values on registration the
        // timestamp is stored before the screen-loaded event is logged.
        this.viewModel?.checkoutTimestamp?.observe(
            viewLifecycleOwner,
            this::onCheckoutTimestampChanged
        )

        this.viewModel?.otherOptions?.observe(
            viewLifecycleOwner,
            this::onOtherOptionsUpdated
        )

        // Any emission, true or false, rebinds the other options list.
        this.viewModel?.refreshOtherOptions?.observe(
            viewLifecycleOwner,
            this::refreshOtherOptions
        )

        this.viewModel?.siSummaryTitle?.observe(
            viewLifecycleOwner,
            this::onSiSummaryTitleChanged
        )

        this.viewModel?.allPaymentModesLive?.observe(
            viewLifecycleOwner,
            this::onAllPaymentModesUpdated
        )

        // krequest drives onOfferStateChanged, which filters the payment modes and updates the
        // offer banner.
        this.viewModel?.krequest?.observe(
            viewLifecycleOwner,
            this::onOfferStateChanged
        )

        // gvLogout drives resetPaymentOptionSelected; onGvLogout posts true here itself.
        this.viewModel?.gvLogout?.observe(
            viewLifecycleOwner,
            this::resetPaymentOptionSelected
        )

        // gvLoading drives the show or hide of the GV result views.
        this.viewModel?.gvLoading?.observe(
            viewLifecycleOwner,
            this::onGvVisibilityChanged
        )

        // gvVisible true shows the no-saved-options message; false reveals the quick options.
        this.viewModel?.gvVisible?.observe(
            viewLifecycleOwner,
            this::onNoSavedOptionsChanged
        )

        // gvSignedIn drives onGvLogout, which returns at once for null.
        this.viewModel?.gvSignedIn?.observe(
            viewLifecycleOwner,
            this::onGvLogout
        )

        // gvLoadingHidden true opens AllSavedCardsFragment.
        this.viewModel?.gvLoadingHidden?.observe(
            viewLifecycleOwner,
            this::onManageCardsClicked
        )

        this.viewModel?.recommendedOptions?.observe(
            viewLifecycleOwner,
            this::onRecommendedOptionsChanged
        )

        // KPayNativeResultVisible true hides the GV title and result; onGvLogout writes false to
        // it for SI transactions.
        this.viewModel?.KPayNativeResultVisible?.observe(
            viewLifecycleOwner,
            this::onGvResultHidden
        )

        this.viewModel?.tpvVisible?.observe(
            viewLifecycleOwner,
            this::onPhoneSettingsVisibilityChanged
        )
        // The remaining observers receive Event wrappers, alone or as the first element of a Pair,
        // and act only when getContentIfNotHandled returns true or, for removeOfferEvent, any
        // non-null Boolean.
        this.viewModel?.sodexoLoadEvent?.observe(
            viewLifecycleOwner,
            this::showSodexoLoadBottomSheet
        )
        this.viewModel?.removeOfferEvent?.observe(
            viewLifecycleOwner,
            this::onShowOfferChangeEvent
        )
        this.viewModel?.offerSelectionEvent?.observe(
            viewLifecycleOwner,
            this::onOfferValidated
        )
        this.viewModel?.paymentFailure?.observe(
            viewLifecycleOwner,
            this::showPaymentFailedSnackBar
        )
        this.viewModel?.offerFailureEvent?.observe(
            viewLifecycleOwner,
            this::onOfferNotApplicable
        )
        // The Event content is not read; any emission recomputes the offer flags.
        this.viewModel?.offerValidity?.observe(
            viewLifecycleOwner,
            this::updateOfferValidity
        )
        this.viewModel?.tpvSummaryVisible?.observe(
            viewLifecycleOwner,
            this::onTpvSummaryVisibilityChanged
        )
        this.viewModel?.showOfferChange?.observe(
            viewLifecycleOwner,
            this::onPersonalizeOffersEvent
        )
    }

    /*
    * Popup Rewards Accept/Deny Dialog (New Users)
    */
    private fun onPersonalizeOffersEvent(event: Event<*>) {
        // Only a content of true opens the dialog; false or null content does nothing.
        if (event.getContentIfNotHandled() == true) {
            showRewardsConsentDialog()
        }
    }

    /*
    * Update Offer Validity
    */
    private fun updateOfferValidity(event: Event<*>) {
        // Each other mode with a non-null type is marked valid only when the user has selected an
        // offer and that type supports it. Modes with a null type keep their previous flag. The
        // adapter is not notified here; refreshOtherOptions rebinds it.
        val otherOptions = otherPaymentModes
        for (paymentMode in otherOptions) {
            val paymentType = paymentMode.type
            if (paymentType != null) {
                paymentMode.setOfferValid(
                    InternalConfig.userSelectedOfferInfo != null &&
                            Utils.isOfferAvailableInPaymentType(paymentType)
                )
            }
        }
    }

    /*
    * On Checkout Timestamp Changed
    */
    private fun onCheckoutTimestampChanged(timestamp: Long?) {
        // Stored only for the analytics call in onOtherOptionsUpdated.
        checkoutTimestamp = timestamp
    }

    /*
    * Shows the SI summary title
    */
    private fun onSiSummaryTitleChanged(title: String?) {
        // Any title, including null, makes the summary block visible; a null title shows empty
        // text.
        siSummaryTop?.visibility = View.VISIBLE
        tvPaymentDetails?.visibility = View.VISIBLE
        tvPaymentDetails?.text = title
    }

    /*
    * On other option updated and changed
    * Check for if Layout should be shown or hide (based on payment mode option)
    * Inflate Other Payment Option adapter and payment option sections
    */
    private fun onOtherOptionsUpdated(otherOptions: ArrayList<PaymentMode>?) {
        // A null list hides the section; an empty list still shows it, with an adapter that has no
        // rows.
        if (otherOptions == null) {
            llOtherPaymentContainer?.visibility = View.GONE
        } else {
            llOtherPaymentContainer?.visibility = View.VISIBLE
            // Clearing first keeps the copy equal to the latest emission instead of accumulating
            // rows from earlier ones.
            otherPaymentModes.clear()
            otherPaymentModes.addAll(otherOptions)
            llAllPaymentLayout?.visibility = View.VISIBLE
            otherOptionsRecycler?.let {
                // A new adapter is built on every update, and this fragment is passed for three of
                // its parameters as the listener interfaces it implements. The adapter gets the
                // incoming list itself, not otherPaymentModes.
                it.adapter = OtherPaymentOptionsAdapter(
                    this,
                    this,
                    otherOptions,
                    childFragmentManager,
                    this
                )
            }
            // Logged on every non-null update, so a re-emission logs the screen-loaded event
            // again; the timestamp may still be null if none has arrived yet.
            context?.let {
                AnalyticsUtils.logCheckoutScreenLoadedEvent(
                    it,
                    checkoutTimestamp
                )
            }
        }
    }

    /*
    * Get Payment Options information from View Model
    */
    private fun onAllPaymentModesUpdated(paymentModes: ArrayList<PaymentMode>?) {
        // Kept by reference and read later by onOfferStateChanged; onDestroyView clears it and the
        // observer refills it for a new view.
        allPaymentModes = paymentModes
    }

    /*
    * Shows or hides the Global Vault result views
    */
    private fun onGvVisibilityChanged(visible: Boolean) {
        if (visible) {
            gvTitleResultTV?.visibility = View.VISIBLE
            gvResultShown?.visibility = View.VISIBLE
        } else {
            gvTitleResultTV?.visibility = View.GONE
            gvResultShown?.visibility = View.GONE
        }
    }

    /*
    * Shows the "no saved options" result, or the quick options when there are saved options
    */
    private fun onNoSavedOptionsChanged(noSavedOptions: Boolean) {
        // The false branch reveals the quick options area even when it is empty; a later
        // onQuickOptionsUpdated with an empty list hides it again.
        if (noSavedOptions) {
            gvTitleResultTV?.visibility = View.VISIBLE
            gvTitleResultTV?.text = context?.getString(R.string.payu_no_saved_options)
            gvResultShown?.visibility = View.VISIBLE
        } else {
            gvResultShown?.visibility = View.GONE
            quickOptionLayout?.visibility = View.VISIBLE
            quickOptionsRecycler?.visibility = View.VISIBLE
            gvTitleResultTV?.visibility = View.GONE
        }
    }

    /*
    * Global Vault Logout
    * Refetch Global Vault quick pay data and hide the result views
    */
    private fun onGvLogout(signedIn: Boolean?) {
        // The value is reset to null once handled, so a recreated view does not run this again.
        if (signedIn == null) return
        viewModel?.let {
            // For SI transactions the native result panel is hidden; otherwise gvVisible false
            // switches to the quick options view.
            if (Utils.isSiTxn())
                it.KPayNativeResultVisible.value = false
            else
                it.gvVisible.value = false
            it.gvSignedIn.value = null
            // The pair holds the stored user token first and the mobile number second, matching
            // the keys filled below.
            val v = Utils.getGlobalVaultStoredUserToken(it.appContext)
            // setValue runs the active observers synchronously: gvLogout true clears
            // isPaymentOptionSelected, and gvLoading true shows the result views while the fetch
            // runs.
            it.gvLogout.value=true
            it.gvLoading.value = true
            val info = HashMap<String, String>()
            // A missing token or number is sent as an empty string rather than omitting the key.
            info["userToken"] = v.first ?: ""
            info["merchantid"] = it.merchantKey
            info["mobileNumber"] = v.second ?: ""

            //Fetch Global Vault User API
            SdkUiInitializer.apiLayer?.fetchGvQuickPay(
                info,
                false,
                GvQuickPayCallback(
                    it
                )
            )
        }
        // These run after the synchronous observer calls above, so once this handler returns the
        // result views and info icon are hidden.
        gvResultShown?.visibility = View.GONE
        gvTitleResultTV?.visibility = View.GONE
        ivInfoGvUnlockOptionResult?.visibility = View.GONE
        val eventData = HashMap<String, Any>()
        // Logged with an empty data map; requireContext is reached only while the view lifecycle
        // is active, because that is the only time this observer runs.
        AnalyticsUtils.logData(requireContext(), "GV Logout Clicked", eventData)
    }

    /*
    * GV MANAGE CARDS CLICKED
    * GV Show Global Vault Saved Cards
    * GV (Manage Cards Clicked)
    */
    private fun onManageCardsClicked(gvLoadingHidden: Boolean) {
        // Only true opens the list; the activity check keeps a fragment transaction away from a
        // destroyed or finishing activity.
        if (gvLoadingHidden) {
            if (activity == null || requireActivity().isDestroyed || requireActivity().isFinishing) {
                return
            }
            // The current quick options are passed as the saved-cards argument; a null value is
            // passed as is.
            val viewAll = viewModel?.quickOptions?.value
            viewModel?.loadFragment(
                AllSavedCardsFragment().apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList(
                            "PayUSavedCards",
                            viewAll
                        )
                        // The add-card entry is hidden, and the view-all label is sent as the
                        // origin of the screen.
                        putBoolean("should_hide_add_card", true)
                        putString(
                            "initiated_from",
                            context?.getString(R.string.payu_view_all)
                        )
                    }
                },
                null,
                null
            )
            // The CTA event is logged only when the fragment was actually loaded, after the early
            // return.
            AnalyticsUtils.logCheckoutL1CTAClickEvent(
                requireActivity().applicationContext,
                "Manage Cards",
                "Quick Options"
            )
        }
    }

    /**
     * Only true has an effect; false or null never re-shows the views, and the flag feeds the GV
     * analytics.
     */
    private fun onGvResultHidden(gvResultHidden: Boolean?) {
        if (gvResultHidden == true) {
            gvTitleLayout?.visibility = View.GONE
            gvResultShown?.visibility = View.GONE
            gvResultFlag = true
        }
    }

    private fun onPhoneSettingsVisibilityChanged(tpvVisible: Boolean) {
        if (tpvVisible)
            phoneNumberLayout?.visibility = View.VISIBLE
        else
            phoneNumberLayout?.visibility = View.GONE
    }

    /**
     * Only true is handled; false leaves the row and header as they are. A null summary list
     * becomes an empty adapter, and this adapter replaces any recommended options adapter on the
     * same row.
     */
    private fun onTpvSummaryVisibilityChanged(visible: Boolean) {
        if (visible) {
            inRecomOption?.visibility = View.VISIBLE
            tpvHeaderTop?.visibility = View.VISIBLE

            recommendationInfo?.text = requireContext().getString(R.string.payu_tpv_info_summary)
            val list = viewModel?.getTpvSummaryList()?:ArrayList()
            val adapter = HorizontalTilesAdapter(list)
            rvRecommended?.adapter = adapter
        }
    }

    /**
     * The Boolean value is ignored; every emission triggers a full rebind.
     */
    private fun refreshOtherOptions(r: Boolean) {
        otherPaymentModesRecyclerAdapterNotify()
    }

    /**
     * A full rebind is used because items change in place, e.g. the offer flags set by
     * updateOfferValidity, without position information.
     */
    private fun otherPaymentModesRecyclerAdapterNotify() =
        otherOptionsRecycler?.adapter?.notifyDataSetChanged()

    /*
    * Marks the selected offer as not applicable for the chosen option
    */
    override fun showOfferNotAvailableSnackBar() {
        // Posts three events in order through synchronous observers. offerSelectionEvent false is
        // ignored by onOfferValidated. offerFailureEvent true with a null message makes
        // onOfferNotApplicable send false to the UPI listener and show the offer's failure reason
        // or a default text. removeOfferEvent false hides the change-offer view. Nothing happens
        // when no offer is selected.
        if (viewModel != null && InternalConfig.selectedOfferInfo != null) {
            viewModel!!.offerSelectionEvent.value = Event(false)
            viewModel!!.offerFailureEvent.value =
                Pair(Event(true), null)
            viewModel!!.removeOfferEvent.value = Event(false)
        }
    }
    /*
    * Handles clicks on view all, offer and Global Vault controls
    */
    override fun onClick(v: View?) {
        // Views are matched by id; a click on any other view, or a null view, does nothing.
        when (v?.id) {
            R.id.tvViewAll -> {
                if (activity != null && !requireActivity().isDestroyed && !requireActivity().isFinishing) {
                    // The direction comes from the label. With five options and the label reading
                    // the view-all text, this becomes true and all five are listed with a
                    // view-less label; the next click makes it false and only the first two are
                    // shown.
                    isViewAllExpanded = tvViewAll?.text.toString() == context?.getString(R.string.payu_view_all)
                    viewModel?.let { instance ->
                        instance.quickOptions?.value?.let {
                            updateQuickOptionsView(
                                it,isViewAllExpanded
                            )
                        }
                    }
                    AnalyticsUtils.logCheckoutL1CTAClickEvent(
                        requireActivity().applicationContext,
                        "View All",
                        "Quick Options"
                    )
                }
                // The change-offer view is hidden on every view-all tap, even when the activity
                // check above fails.
                viewModel?.showChangeOfferView(false)
            }
            R.id.tvRemoveOfferButton -> {
                // The global selection is cleared before the view model is told, so anything it
                // reads from InternalConfig already sees no user offer.
                InternalConfig.userSelectedOfferInfo = null
                viewModel?.showChangeOfferView(false)
                viewModel?.onOfferRemoved()
            }
            // Requests the info bottom sheet by layout id, with no extra data.
            R.id.tvGvUnlockSavedOptionsResultInfo -> { viewModel?.bottomSheetRequest?.value = Pair(R.layout.global_vault_info_bottomsheet,null) }
            // Both the phone number text and the settings icon open the same settings flow.
            R.id.tvGlobalVaultPhoneNumber -> viewModel?.openGvSettings()
            R.id.ivGvSettings-> viewModel?.openGvSettings()
            R.id.tvOfferDetails -> {
                viewModel?.showOfferDetails(true)
            }
        }
    }

    private fun showSodexoLoadBottomSheet(event: Pair<*,*>) {
        // The Pair carries the Event first and the card second; anything but a true content is
        // ignored.
        if ((event.first as Event<*>).getContentIfNotHandled() == true) {
            val card =event.second as SodexoCardOption?
            val onLoadAndPay = { viewModel?.loadAndPay(card) }
            // No sheet is shown when the card or its balance is null, or when the amount is
            // missing or not numeric; otherwise the parsed amount is passed back as text, so "100"
            // becomes "100.0".
            val balance = card?.balance ?: return
            val amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull() ?: return
            val clwBottomSheetHandler = ClwBottomSheetHandler(context,onLoadAndPay,card.bankName,balance,amount.toString())
            val bottomSheetFragment = RoundedCornerBottomSheet.newInstance(R.layout.load_and_pay_bottom_sheet,clwBottomSheetHandler )
            if(childFragmentManager != null) {
                bottomSheetFragment.show(childFragmentManager, "bottomSheetFragment")
            }
        }
    }

    /*
    * Shows or hides the change offer view
    */
    private fun onShowOfferChangeEvent(event: Event<*>) {
        (event.getContentIfNotHandled() as Boolean?)?.let {
            // A null content is skipped; true or false is passed through to showChangeOfferView.
            viewModel?.showChangeOfferView(it)
        }
    }

    private fun showPaymentFailedSnackBar(event: Pair<*,*>) {
        // The message is the second element of the Pair, or a default text when it is null.
        if ((event.first as Event<*>).getContentIfNotHandled() == true) {
            ViewUtils.showSnackBar(
                event.second as String? ?: requireContext().getString(R.string.payu_please_try_another_payment),
                R.drawable.verification,
                requireActivity(),
                R.color.payu_color_FCE9E9
            )
        }
    }

    private fun onOfferNotApplicable(event: Pair<*,*> ) {
        if ((event.first as Event<*>).getContentIfNotHandled() == true) {
            // The UPI listener hears false even when no selected offer exists; the snackbar needs
            // one and shows its failure reason or a generic text.
            validateOfferListener?.onValidateOfferResponse(false)
            if (InternalConfig.selectedOfferInfo != null) {
                ViewUtils.showSnackBar(
                    InternalConfig.selectedOfferInfo?.failureReason
                        ?: requireContext().getString(R.string.payu_offer_not_applicable_on_this),
                    R.drawable.verification,
                    requireActivity(),
                    R.color.payu_color_FCE9E9
                )
            }
        }
    }

    /*
    * On Offer Validated
    * Trigger validateOfferListener Callback
    * Trigger bottomSheetValidateListener Callback
    */
    private fun onOfferValidated(event: Event<*>) {
        // Both stored listeners hear true before the applied-offer dialog opens with the view
        // model's offerAppliedInfo.
        if (event.getContentIfNotHandled() == true) {
            validateOfferListener?.onValidateOfferResponse(true)
            bottomSheetValidateListener?.onValidateResultListener(true)
            OfferAppliedDialog(requireContext()).show(viewModel?.offerAppliedInfo)
        }
    }


    private fun showRewardsConsentDialog() {
        viewModel?.apply {
            // All must hold: offers enabled, personalised offers available, no consent stored yet,
            // and both a non-empty stored token and a non-empty number.
            if (InternalConfig.isOfferEnabled && InternalConfig.isUserPersonalizedOffersAvailable && Utils.getUserConsent(
                    appContext
                ) == null && !Utils.getGlobalVaultStoredUserToken(appContext).first.isNullOrEmpty() && !Utils.getGlobalVaultStoredUserToken(
                    appContext
                ).second.isNullOrEmpty()
            ) {
                // Declared before building so that dismissAction, which runs later, can reach the
                // dialog assigned after build.
                var rewardsConsentDialog: PersonalisedRewardsDialogHandle? = null
                val rewardsConsentBottomSheet =
                    ModeBottomSheet(childFragmentManager, logTag)
                rewardsConsentBottomSheet.title = getString(R.string.payu_unlock_your_personalised_rewards)
                rewardsConsentBottomSheet.showButtons = true
                rewardsConsentBottomSheet.positiveButtonText = getString(R.string.payu_confirm)
                rewardsConsentBottomSheet.negativeButtonText = getString(R.string.payu_skip)
                rewardsConsentBottomSheet.isCancellable = true
                AppCompatResources.getDrawable(requireContext(), R.drawable.payu_rewards).apply {
                    this?.let { rewardsConsentBottomSheet.icon = it }
                }
                // Skip stores a false consent and confirm stores true.
                rewardsConsentBottomSheet.negativeButtonClickListener = View.OnClickListener {
                    Utils.storeUserConsent(requireContext(), false)
                }
                rewardsConsentBottomSheet.dismissAction = {
                    rewardsConsentDialog?.dismiss()
                }
                rewardsConsentBottomSheet.positiveButtonAction = {
                    Utils.storeUserConsent(requireContext(), true)
                }
                val dialog = rewardsConsentBottomSheet.build(false)
                rewardsConsentDialog = dialog
                dialog.show()
            }
        }
    }

    /*
    * RecommendedOptions
    * Update Adapter ( based on view model data changed)
    */
    private fun onRecommendedOptionsChanged(recommendedOptions: ArrayList<PaymentMode>?) {
        // Nothing changes for a null list, for SI transactions, or when RE options, quick pay and
        // personalised offers are all off; the row then keeps its previous content.
        if (recommendedOptions == null || Utils.isSiTxn() || (SdkUiInitializer.apiLayer?.config?.enableREOptions == false && !InternalConfig.isQuickPayEnabled && !InternalConfig.isUserPersonalizedOffersAvailable)) return
        val list = ArrayList<PaymentMode>()

        var odQpDesc:Pair<String?, String?>? = null
        viewModel?.let {
            // Picks the text for the unlock tile: quick pay, offers and personalised offers on
            // give the saved-options-and-offers text; offers and personalised offers without quick
            // pay give the more-offers text; quick pay alone gives a title plus a subtitle; any
            // other combination, or a null view model, gives null and no tile.
            odQpDesc = when {
                (InternalConfig.isQuickPayEnabled &&
                        InternalConfig.isOfferEnabled &&
                        InternalConfig.isUserPersonalizedOffersAvailable) -> {
                    Pair(it.appContext.getString(R.string.payu_unlock_your_saved_options_and_more_offers), null)
                }
                (!InternalConfig.isQuickPayEnabled &&
                        InternalConfig.isOfferEnabled &&
                        InternalConfig.isUserPersonalizedOffersAvailable) -> {
                    Pair(it.appContext.getString(R.string.payu_unlock_more_offers_for_you), null)
                }
                (InternalConfig.isQuickPayEnabled) -> {
                    Pair(it.appContext.getString(R.string.payu_unlock_saved_options),it.appContext.getString(R.string.payu_view_your_saved))
                }
                else -> null
            }
        }

        // The tile is added only with no stored user token. Example: quick pay on, offers off, no
        // token: the third branch sets the description, so the tile comes first with the
        // saved-options title and subtitle.
        val quickOptionsAbsent = Utils.getGlobalVaultStoredUserToken(
            requireContext()
        ).first.isNullOrEmpty() && (InternalConfig.isQuickPayEnabled ||
                InternalConfig.isUserPersonalizedOffersAvailable) && odQpDesc != null

        if (quickOptionsAbsent) {
            list.add(
                PaymentMode().apply {
                    name = odQpDesc?.first
                    l1OptionSubText = odQpDesc?.second
                    // The tile carries a single empty PaymentOption in optionDetail.
                    optionDetail = ArrayList<PaymentOption>().apply {
                        add(
                            PaymentOption()
                        )
                    }
                    isGlobalVaultPaymentMode = true
                    isUnlockOptionsTile = true
                }
            )
        }

        // Recommended options are appended only when RE options are on; otherwise the list holds
        // at most the unlock tile.
        if (SdkUiInitializer.apiLayer?.config?.enableREOptions == true) {
            list.addAll(recommendedOptions)
        }
        if (list.isEmpty()) {
            inRecomOption?.visibility = View.GONE
        } else {
            inRecomOption?.visibility = View.VISIBLE
            listLength = list.size - 1
        }
        // With no view model the adapter is null, which clears the row.
        val adapter = if (viewModel != null) {
            RecommendedOptionAdapter(list)
        } else null
        rvRecommended?.adapter = adapter
        // Only GV modes react. The unlock tile reveals the unlock section and hides the summary
        // and payment lists; other GV modes go to the view model; taps on non-GV modes are ignored
        // here.
        adapter?.setOnItemClickListener { paymentMode: PaymentMode ->
            if (paymentMode.isGlobalVaultPaymentMode) {
                if (paymentMode.isUnlockOptionsTile) {
                    tvViewAll?.visibility = View.VISIBLE
                    clUnlockSavedOptions?.visibility = View.VISIBLE
                    tvPaymentDetails?.visibility = View.GONE
                    llOtherPaymentContainer?.visibility = View.GONE
                    llAllPaymentLayout?.visibility = View.GONE
                } else {
                    viewModel?.onRecommendedOptionSelected(paymentMode)
                }
            }
        }
    }

    /*
    * Forwards a selected UPI intent option to the view model
    */
    override fun updateSelectedPaymentOption(paymentOption: PaymentOption) {
        // Only UPI intent options are forwarded; other payment types are ignored.
        if (paymentOption.paymentType == PaymentType.UPI_INTENT) {
            viewModel?.selectUpiIntentOption(paymentOption)
        }
    }

    override fun updateHeaderAmount(paymentOption: PaymentOption, priceWithoutConvenience: Boolean) {
        // True restores the header without fees; otherwise the option's convenience fee and GST
        // are applied.
        if (priceWithoutConvenience) {
            viewModel?.resetHeader()
        } else {
            viewModel?.updateHeader(
                convenienceFee = paymentOption.additionalCharge,
                gst = paymentOption.gstPercentageValue
            )
        }
    }

    override fun updateHeaderAmount(paymentOption: PaymentOption?) {
        // A null option means no fees, so the header is reset.
        if (paymentOption != null) {
            viewModel?.updateHeader(
                convenienceFee = paymentOption.additionalCharge,
                gst = paymentOption.gstPercentageValue
            )
        } else
            viewModel?.resetHeader()
    }

    override fun removeOffer(shouldAppendCharges: Boolean) {
        // The flag is inverted: shouldAppendCharges true posts Event(false), which
        // onShowOfferChangeEvent turns into showChangeOfferView(false).
        viewModel?.removeOfferEvent?.value = Event(shouldAppendCharges.not())
    }

    private fun onOfferStateChanged(offerState: Boolean) {
        // With a false state and no valid selected offer, every default mode is marked not valid
        // and republished. The allPaymentModesLive observer runs synchronously, so allPaymentModes
        // equals defaultPaymentModes when updatePaymentModes runs, except in retry transactions,
        // where that call is skipped.
        if (!offerState) {
            val selectedOfferInfo = InternalConfig.selectedOfferInfo
            if (selectedOfferInfo == null || !selectedOfferInfo.isValid) {
                viewModel?.run {
                    defaultPaymentModes?.forEach { pg -> pg.setOfferValid(false) }
                    allPaymentModesLive.value = defaultPaymentModes
                }
                changeOfferLayout?.visibility = View.GONE
                if (!InternalConfig.isRetryTxn) {
                    viewModel?.updatePaymentModes(allPaymentModes)
                }
                return
            }
        }
        // Otherwise the modes are filtered by the user's offer. An empty result marks no offer
        // applied and sets quickOptions to null, which hides the quick options section through its
        // observer.
        InternalConfig.userSelectedOfferInfo?.let { userSelectedOfferInfo ->
            val offerInfo = OfferFilterManager.filterPaymentMode(
                userSelectedOfferInfo, allPaymentModes
            )
            if (offerInfo.isNotEmpty()) {
                viewModel?.updatePaymentModes(offerInfo)
            } else {
                viewModel?.run {
                    offerApplied = false
                    quickOptions.value = null
                }
            }
        }
        changeOfferLayout?.visibility = View.VISIBLE
        // Distinct offer keys across all offers pick the banner. One key shows the title and
        // description of the map's first entry, e.g. two offers with the same key count as one. No
        // key hides the banner. Two or more show the count in the applied text without a
        // description.
        val discounts: MutableSet<String> = HashSet()
        InternalConfig.selectedOfferInfo?.let {
            it.offerMap?.values?.forEach { offer ->
                offer.offerKey?.let { it1 ->
                    discounts.add(
                        it1
                    )
                }
            }
        }
        when (discounts.size) {
            1 -> {
                val offerDiscountKey = InternalConfig.selectedOfferInfo?.offerMap?.keys?.first()
                tvOfferAppTitle?.text = InternalConfig.selectedOfferInfo?.offerMap?.get(offerDiscountKey)?.title
                tvOfferDiscValueTitle?.visibility = View.VISIBLE
                tvOfferDiscValueTitle?.text =
                    InternalConfig.selectedOfferInfo?.offerMap?.get(offerDiscountKey)?.description
            }
            0 -> changeOfferLayout?.visibility = View.GONE
            else -> {
                tvOfferAppTitle?.text = requireContext().getString(R.string.payu_offer_applied_text, discounts.size.toString())
                tvOfferDiscValueTitle?.visibility = View.GONE
            }
        }
        // Only SKU offers show the details link, which onClick routes to showOfferDetails.
        if (InternalConfig.selectedOfferInfo?.isSkuOffer == true) {
            tvOfferDetailTitle?.visibility = View.VISIBLE
        }else{
            tvOfferDetailTitle?.visibility = View.GONE
        }
    }


    override fun validateOffer() {
        viewModel?.validateSelectedOffer()
    }

    private fun resetPaymentOptionSelected(isLogout: Boolean) {
        // Only a logout clears the flag; false leaves it unchanged.
        if (isLogout) InternalConfig.isPaymentOptionSelected = false
    }

    /* validate offer for bottom sheet*/
    override fun validate(
        paymentOption: PaymentOption?,
        bottomSheetValidateResultListener: BottomSheetValidateResultListener
    ) {
        // The listener is stored even for a null option, in which case no validation is requested.
        // The pg value picks the offer category and the bank code is sent as the second value.
        bottomSheetValidateListener = bottomSheetValidateResultListener
        if (paymentOption != null) {
            val paymentType = Utils.getValueFromPaymentOption(
                "pg", paymentOption.otherParams as HashMap<String, Any?>
            ) as String?
            var paymentType1 = Utils.getValueFromPaymentOption(
                "bankCode", paymentOption.otherParams as HashMap<String, Any?>
            ) as String?
            if (paymentOption is UPIOption) {
                // For UPI intent options the app name replaces the bank code as the second value.
                if (paymentOption.category.equals("INTENT")) {
                    paymentType1 = paymentOption.appName
                }
            }
            val categoryForOffer = Utils.getCategoryForOffer(paymentType)
            viewModel?.validateOfferForCategory(categoryForOffer, paymentType1)
        }
    }

    /**
     * Set by the UPI overload of validate and called from onOfferValidated and
     * onOfferNotApplicable; released in onDestroyView.
     */
    private var validateOfferListener: ValidateOfferResultListener? = null

    /* validate offer for UPI*/
    override fun validate(
        paymentOption: PaymentOption,
        upiModeItemValidateResultListener: ValidateOfferResultListener
    ) {
        // The safe casts pass null to getValueFromPaymentOption when otherParams is not a HashMap.
        // Unlike the bottom-sheet overload, no app-name substitution is made for intent options.
        validateOfferListener = upiModeItemValidateResultListener
        val paymentType = Utils.getValueFromPaymentOption(
            "pg", paymentOption.otherParams as? HashMap<String, Any?>
        ) as String?
        val s = "bankCode"
        val map: HashMap<String, Any?>? = paymentOption.otherParams as? HashMap<String, Any?>
        val paymentType1 = Utils.getValueFromPaymentOption(s, map) as String?
        val categoryForOffer = Utils.getCategoryForOffer(paymentType)
        viewModel?.validateOfferForCategory(categoryForOffer, paymentType1)
    }

    /*
    * Show or hide the change offer view
    */
    override fun showOfferView(shouldAppendCharges: Boolean) {
        viewModel?.showChangeOfferView(shouldAppendCharges)
    }

    /*
    * Tag passed to the rewards consent bottom sheet
    */
    companion object {
        const val logTag = "PaymentOptionFragment"

    }

    /*
    * Release view references
    */
    override fun onDestroyView() {
        // Only view references, listeners, the adapter and allPaymentModes are cleared. The view
        // model, otherPaymentModes, the expansion flag and the analytics counters survive, so they
        // carry over to a recreated view.
        quickOptionLayout = null
        gvResultShown = null
        llOtherPaymentContainer = null
        clUnlockSavedOptions = null
        ivInfoGvUnlockOptionResult = null
        quickOptionsRecycler = null
        otherOptionsRecycler = null
        llAllPaymentLayout = null
        tvViewAll = null
        tvPaymentDetails = null
        tvOfferAppTitle = null
        tvOfferDetailTitle = null
        tvOfferDiscValueTitle = null
        tvRemoveOffer = null
        changeOfferLayout = null
        gvTitleLayout = null
        gvTitleResultTV = null
        rvRecommended = null
        globalVaultPhoneNumber = null
        inRecomOption = null
        allPaymentModes = null
        phoneNumberLayout = null
        validateOfferListener = null
        bottomSheetValidateListener = null
        quickOptionsAdapter = null
        manageOption = null
        recommendationInfo = null
        tpvHeaderTop = null
        siSummaryTop = null
        super.onDestroyView()
    }

    /**
     * The view argument is not used. The current quick options are passed without the
     * hide-add-card or origin arguments that the manage-cards path adds.
     */
    private fun openSavedCards(view: View) {
        val globalVaultSavedCardsList = viewModel?.quickOptions?.value
        val globalVaultCardBundle = Bundle()
        globalVaultCardBundle.putParcelableArrayList(
            "PayUSavedCards",
            globalVaultSavedCardsList
        )

        val globalVaultCardDialogFragment = SavedCardsFragment().apply {
            arguments = globalVaultCardBundle
        }
        viewModel?.loadFragment(globalVaultCardDialogFragment, null, null)
    }

    /*
    * Display List of Quick Options
    * Shows Quick Options View
    */
    private fun displayQuickOptions(options: ArrayList<PaymentMode>) {
        // Showing options always hides the unlock section and switches the list to a vertical
        // layout manager.
        this.clUnlockSavedOptions?.visibility = View.GONE
        this.quickOptionLayout?.visibility = View.VISIBLE
        this.quickOptionsRecycler?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter is reused by swapping its list; a new one is built only after it was
        // dropped.
        if (this.quickOptionsAdapter == null) {
            quickOptionsAdapter = QuickOptionsAdapter(options, this)
        } else {
            quickOptionsAdapter?.setQuickOptionList(options)
        }
        quickOptionsRecycler?.adapter = quickOptionsAdapter
    }

    /*
    * Update Quick Options
    * Display List of Quick Options
    */
    private fun updateQuickOptionsView(
        options: ArrayList<PaymentMode>,
        isViewAllExpanded: Boolean
    ) {
        // Two or fewer options are shown in full with no toggle. With three, the collapsed state
        // shows the first two and a view-all label, and the expanded state shows all three with a
        // view-less label.
        if (options.size <= 2) {
            this.displayQuickOptions(options)
            tvViewAll?.visibility = View.GONE
        } else {
            when {
                isViewAllExpanded -> {
                    this.displayQuickOptions(options)
                    tvViewAll?.text = context?.getString(R.string.payu_view_less)
                    tvViewAll?.visibility = View.VISIBLE
                }
                else -> {
                    this.displayQuickOptions(options.take(2) as ArrayList<PaymentMode>)
                    tvViewAll?.text = context?.getString(R.string.payu_view_all)
                    tvViewAll?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Updates the quick options section and the Global Vault header when the saved options change.
     */
    private fun onQuickOptionsUpdated(quickOptions: ArrayList<PaymentMode>?) {
        quickPaymentModes.clear()
        // The manage icon appears only when Utils.isListHasItemsWithoutSodexoAndClw accepts the
        // list, whether it is null, empty or not.
        manageOption?.visibility =
            if (Utils.isListHasItemsWithoutSodexoAndClw(quickOptions)) View.VISIBLE else View.GONE
        if (!quickOptions.isNullOrEmpty()) {
            quickOptionLayout?.visibility = View.VISIBLE
            quickOptionsRecycler?.visibility = View.VISIBLE
            quickPaymentModes.addAll(quickOptions)
            gvTitleLayout?.visibility = View.VISIBLE
            // With a user-selected offer the adapter is dropped so displayQuickOptions builds a
            // new one for this list.
            if (InternalConfig.userSelectedOfferInfo != null) {
                quickOptionsAdapter = null
            }
            updateQuickOptionsView(quickOptions, isViewAllExpanded)
            // Both events send counters from before this update, since savedOptionsCount and
            // hasGvDetails are set below. On the first update with three options and a stored
            // token they report 0 and false, and the next update reports 3 and true.
            AnalyticsUtils.logGvDataShown(
                requireContext(),
                "GV Data Shown",
                listLength,
                hasGvDetails,
                gvResultFlag,
                savedOptionsCount
            )
            AnalyticsUtils.logGVDataForKibana(
                requireContext(),
                "GV Data Shown",
                listLength,
                savedOptionsCount,
                gvResultFlag,
                hasGvDetails
            )
        } else {
            quickOptionLayout?.visibility = View.GONE
            quickOptionsRecycler?.visibility = View.GONE
            tvViewAll?.visibility = View.GONE
            gvTitleLayout?.visibility = View.GONE
        }
        // The token is read twice; the second read supplies the phone number shown in the header.
        if (!Utils.getGlobalVaultStoredUserToken(requireContext()).first.isNullOrEmpty()) {
            val globalVaultStoredUserToken = Utils.getGlobalVaultStoredUserToken(requireContext())
            globalVaultPhoneNumber?.text = globalVaultStoredUserToken.second
            hasGvDetails = true
            // An empty or null list leaves savedOptionsCount at its previous value.
            if (!quickOptions.isNullOrEmpty()) {
                savedOptionsCount = quickOptions.size
            }
        }
    }
}
