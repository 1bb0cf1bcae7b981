/*
 * Shows a recycler list of banks, UPI apps, wallets or EMI options for one payment type, and
 * passes the user's choices into the shared checkout flow. Bundle arguments seed a
 * NetBankingViewModel scoped to this fragment; the fragment observes its LiveData streams and
 * turns each update into NetBankingAdapter calls. The activity-scoped CheckoutViewModel holds
 * state shared across screens: the selected option, offer views, the login message and fragment
 * navigation. Global InternalConfig fields are read and changed along the way. onCreate must run
 * before onViewCreated, which builds the adapter and both view models before any observer is
 * attached.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.EMIOption
import com.payu.base.models.InternalConfig
import com.payu.base.models.OlwPaymentOption
import com.payu.base.models.PaymentFlowState
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.base.models.SavedCardOption
import com.payu.base.models.UPIOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.NetBankingAdapter
import com.payu.ui.model.listeners.OfferApplyListener
import com.payu.ui.model.listeners.OnBankAdapterListener
import com.payu.ui.model.listeners.OnNetBankingAdapterListener
import com.payu.ui.model.listeners.OnOfferDetailsListener
import com.payu.ui.model.listeners.ValidateOfferResultListener
import com.payu.ui.model.managers.OfferFilterManager
import com.payu.ui.model.models.AdapterViewSections
import com.payu.ui.model.models.AdapterViewSections.AddNewCard
import com.payu.ui.model.models.AdapterViewSections.LoginSection
import com.payu.ui.model.models.AdapterViewSections.Offer
import com.payu.ui.model.models.AdapterViewSections.SearchSection
import com.payu.ui.model.models.AdapterViewSections.Summary
import com.payu.ui.model.models.AdapterViewSections.TopBanks
import com.payu.ui.model.models.AdapterViewSections.TpvAccountView
import com.payu.ui.model.models.BottomSheetLoaderData
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.customViews.MandateBottomSheetListener
import com.payu.ui.view.customViews.OfferAppliedDialog
import com.payu.ui.view.fragments.mpinsetup.LoaderBottomSheet
import com.payu.ui.viewmodel.CheckoutViewModel
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.FetchOlwBalanceCallback
import com.payu.ui.viewmodel.NetBankingViewModel
import com.payu.ui.viewmodel.NetBankingViewModelFactory
import com.payu.ui.viewmodel.OfferViewModel
import org.json.JSONObject

/**
 * Passed as every listener argument of NetBankingAdapter and TopBanks, so row clicks come back to
 * itemSelected, emiSelected, validateOffer and the other overrides below.
 */
internal class NetBankingFragment : Fragment(), OnBankAdapterListener,
    OnOfferDetailsListener,
    OfferApplyListener,
    OnNetBankingAdapterListener {

    private var recyclerView: RecyclerView? = null
    private var bankAdapter: NetBankingAdapter? = null
    /**
     * Full option list from the arguments; addNewCard searches it for the UPI collect option, and
     * it goes to the view model factory when no offers were passed.
     */
    private var allBanks: ArrayList<PaymentOption>? = null
    /**
     * A non-empty list puts the fragment in offer mode: the view model gets offersList and
     * isSkuOffer instead of the bank list, and updateOfferSection never adds an Offer section.
     */
    private var offers: ArrayList<PaymentOption>? = null
    /**
     * Decides the branches in handleBankList, handleOfferChange, applyEmiFlags and the flow label
     * set in onViewCreated.
     */
    private var paymentType: PaymentType? = null
    private var paymentState: PaymentState? = null

    private var activityViewModel: CheckoutViewModel? = null
    private var fragmentViewModel: NetBankingViewModel? = null
    private val tag = NetBankingFragment::class.java.simpleName
    /**
     * Set in validateOffer and told the result in handleOfferSelectionEvent; cleared only in
     * onDestroy, so it outlives a view that is recreated.
     */
    private var offerListener: ValidateOfferResultListener? = null
    private var skuOffer = false
    /**
     * Added to the order amount in the currency row built by updateAddNewCardCurrency.
     */
    private var additionalCharge: Double = 0.0
    /**
     * Records the sections handed to the adapter, so an existing section of a given kind can be
     * found and removed before a new one is added.
     */
    private val sections = ArrayList<AdapterViewSections>()
    /**
     * Gates addLoginSection; when false, no login row is added or removed.
     */
    private var showLoginView = false

    /**
     * With no arguments bundle, every field keeps its default: null, false or 0.0.
     * Bundle.getDouble and getBoolean also return 0.0 and false for missing keys.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            bundle.getParcelableArrayList<PaymentOption>("savedBanksList")
            allBanks = bundle.getParcelableArrayList("allBanksList")
            offers = bundle.getParcelableArrayList("offersList")
            // The safe cast yields null rather than throwing when the key is missing or holds
            // another type.
            paymentType = bundle["paymentType"] as? PaymentType
            paymentState = bundle["paymentState"] as? PaymentState
            additionalCharge = bundle.getDouble("additionalCharge")
            skuOffer = bundle.getBoolean("isSkuOffer")
            showLoginView = bundle.getBoolean("showLoginView")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_net_banking, container, false)
    }

    override fun onDestroy() {
        offerListener = null
        super.onDestroy()
    }

    /**
     * Only the view reference is dropped here; bankAdapter is replaced by a new instance on the
     * next onViewCreated.
     */
    override fun onDestroyView() {
        recyclerView = null
        super.onDestroyView()
    }

    /**
     * Order matters here. The adapter must exist before addLoginSection and the observers touch
     * it, and the activity view model must be fetched before addLoginSection reads the login
     * message.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById(R.id.nbRecyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(requireActivity())
        bankAdapter = NetBankingAdapter(paymentState, this, this, this)
        recyclerView?.adapter = bankAdapter
        // Scoped to the activity, so every fragment in the checkout shares one instance.
        activityViewModel = ViewModelProvider(requireActivity()).get(CheckoutViewModel::class.java)
            ?: throw Exception("Invalid Activity")
        // the login row reads its message from the activity's view model
        addLoginSection()

        // Holds either bank-mode keys or offer-mode keys, never both. For example, with no offers
        // and a null paymentState, only paymentType and allBanksList are put, each only if
        // non-null.
        val args = HashMap<String, Any>()
        if (offers.isNullOrEmpty()) {
            paymentState?.let { args["paymentState"] = it }
            paymentType?.let { args["paymentType"] = it }
            allBanks?.let { args["allBanksList"] = it }
        } else {
            offers?.let {
                args["offersList"] = it
                args["isSkuOffer"] = skuOffer
            }
        }


        // The factory and its args are used only when the fragment's store has no
        // NetBankingViewModel yet; a recreated view on the same fragment gets the existing
        // instance back.
        fragmentViewModel = ViewModelProvider(
            this,
            NetBankingViewModelFactory(requireActivity().application, args)
        ).get(NetBankingViewModel::class.java)

        // Payment type flow label: "L3" or "L2" followed by the payment type name
        if (fragmentViewModel?.isL3Flow == true)
            // With a null paymentType, the template gives "L3 null" or "L2 null".
            activityViewModel?.paymentTypeFlow?.value = "L3 ${paymentType?.name}"
        else
            activityViewModel?.paymentTypeFlow?.value = "L2 ${paymentType?.name}"

        // Must come after both view models are assigned, because every observer registration uses
        // the safe-call on them.
        observeViewModel()
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it is dropped when the view is destroyed
     * and registered again on the next onViewCreated. LiveData then delivers the current value
     * again, so plain Boolean handlers can run twice. Streams wrapped in Event are consumed with
     * getContentIfNotHandled and act only once.
     */
    private fun observeViewModel() {
        fragmentViewModel?.shouldUpdateUPI?.observe(viewLifecycleOwner, Observer {
            resetBankSelection(it)
        })

        fragmentViewModel?.allBankText?.observe(viewLifecycleOwner, Observer {
            updateAllBanksText(it)
        })

        fragmentViewModel?.allBankIcon?.observe(viewLifecycleOwner, Observer {
            updateAllBanksIcon(it)
        })

        fragmentViewModel?.shouldShowAddNewCard?.observe(viewLifecycleOwner, Observer {
            showUpiCollectCard(it)
        })

        fragmentViewModel?.showTezOMni?.observe(viewLifecycleOwner, Observer {
            updateTezOmniView(it)
        })

        fragmentViewModel?.showOffer?.observe(viewLifecycleOwner, Observer {
            updateOfferInUpiCollect(it)
        })

        fragmentViewModel?.currency?.observe(viewLifecycleOwner, Observer {
            updateAddNewCardCurrency(it)
        })

        // Main route by which bank, UPI app or wallet rows reach the adapter; see handleBankList
        // for the cases.
        fragmentViewModel?.bankList?.observe(viewLifecycleOwner, Observer {
            handleBankList(it)

        })

        fragmentViewModel?.offerList?.observe(viewLifecycleOwner, Observer {
            updateOfferList(it)
        })

        fragmentViewModel?.skuOfferList?.observe(viewLifecycleOwner, Observer {
            updateSkuOfferList(it)
        })

        fragmentViewModel?.hideSearchView?.observe(viewLifecycleOwner, Observer {
            updateHideSearchView(it)
        })

        fragmentViewModel?.shouldShowSearch?.observe(viewLifecycleOwner, Observer {
            updateSearchSection(it)
        })

        fragmentViewModel?.summary?.observe(viewLifecycleOwner, Observer {
            updateSummary(it)
        })

        fragmentViewModel?.showOtmMessage?.observe(viewLifecycleOwner, Observer {
            showOtmMessage(it)
        })

        // From here on, some streams come from the activity view model, so other screens can drive
        // this list.
        activityViewModel?.showOffer?.observe(viewLifecycleOwner, Observer {
            updateOfferSection(it)
        })

        activityViewModel?.showOfferCode?.observe(viewLifecycleOwner, Observer {
            handleOfferChange(it)
        })

        fragmentViewModel?.isSi?.observe(viewLifecycleOwner, Observer {
            updateTopBanksVisibility(it)
        })

        fragmentViewModel?.removeOffer?.observe(viewLifecycleOwner, Observer {
            handleOfferRemoval(it)
        })

        fragmentViewModel?.autoApply?.observe(viewLifecycleOwner, Observer {
            handleOfferSelectionEvent(it)
        })

        fragmentViewModel?.onRemoveOffer?.observe(viewLifecycleOwner, Observer {
            onRemoveOffers(it)
        })

        fragmentViewModel?.showOfferFailedError?.observe(viewLifecycleOwner, Observer {
            showOfferFailureSnackBar(it)
        })

        fragmentViewModel?.showProgressDialog?.observe(viewLifecycleOwner, Observer {
            toggleProgressDialog(it)
        })

        fragmentViewModel?.progress?.observe(viewLifecycleOwner, Observer {
            handleProgressEvent(it)
        })

        activityViewModel?.preApply?.observe(viewLifecycleOwner, Observer {
            applyEmiFlags(it)
        })

        activityViewModel?.showTpvBottomSheet?.observe(viewLifecycleOwner, Observer {
            showTpvAccountView(it)
        })

        activityViewModel?.reset?.observe(viewLifecycleOwner, Observer {
            clearPaymentError(it)
        })

        activityViewModel?.validateOfferPaymentOption?.observe(viewLifecycleOwner, Observer {
            setErrorOnBankItem(it)
        })
    }

    /**
     * Runs on view creation and on every reset event. It removes the first recorded LoginSection
     * from the adapter, then adds a fresh one only if the activity supplies a non-null login
     * message.
     */
    private fun addLoginSection() {
        if (showLoginView) {
            sections.firstOrNull { it is LoginSection }?.let { bankAdapter?.removeSections(it) }
            activityViewModel?.getLoginMessage()?.let { loginMessage ->
                val loginSection = LoginSection(loginMessage)
                sections.add(loginSection)
                bankAdapter?.addSection(loginSection)
            }
        }
    }

    /**
     * Shows the dialog only for an unhandled true event. A false event, or one already consumed,
     * hides it. For example, an Event(true) delivered again after a view recreation hides the
     * dialog instead of showing it.
     */
    private fun handleProgressEvent(event: Event<Boolean>) {
        if (event.getContentIfNotHandled() == true) {
            ViewUtils.showProgressDialog(context)
        } else {
            ViewUtils.hideProgressDialog()
        }
    }

    /**
     * A null account list becomes an empty list. Both adapter flags equal whether this fragment's
     * type is UPI.
     */
    private fun showTpvAccountView(showBottomSheet: Boolean?) {
        if (showBottomSheet == true) {
            val accountList = activityViewModel?.getTpvAccountList() ?: arrayListOf()
            val tpvAccount = TpvAccountView(accountList)
            bankAdapter?.setTpvAccountInfoView(
                tpvAccount, paymentType == PaymentType.UPI,
                paymentType == PaymentType.UPI
            )
        }
    }

    /**
     * Picks the eligibility state from what allBanks offers. If UPI is available and TEZOMNI is
     * not, the state is VPAEligibility; if both are available, it is VpaAndMobileEligibility;
     * otherwise it is MobileEligibility. The state then opens UpiFragment through the activity.
     * Without a UPIOption collect entry, only a snackbar appears. With a null allBanks, the click
     * is still logged, but no fragment is added.
     */
    override fun addNewCard() {
        val upiCollectPaymentOption = Utils.getUpiCollectPaymentOption(allBanks)
        if (upiCollectPaymentOption is UPIOption) {
            val paymentFlowState = PaymentFlowState()
            allBanks?.let { paymentOptions ->
                val isVpaSupported = Utils.isPaymentOptionAvailable(paymentOptions, PaymentType.UPI.name)
                val isTezSupported = Utils.isPaymentOptionAvailable(paymentOptions, "TEZOMNI")
                when {
                    isVpaSupported && isTezSupported -> paymentFlowState.paymentState = PaymentState.VpaAndMobileEligibility
                    isVpaSupported -> paymentFlowState.paymentState = PaymentState.VPAEligibility
                    else -> paymentFlowState.paymentState = PaymentState.MobileEligibility
                }
                val paymentModel = Utils.getPaymentModel(
                    upiCollectPaymentOption,
                    paymentFlowState
                )
                val upiFragment = UpiFragment()
                val bundle = Bundle()
                bundle.putParcelable("paymentModel", paymentModel)
                upiFragment.arguments = bundle

                activityViewModel?.addFragment(upiFragment, "WalletFragment", PaymentType.UPI)
            }
            AnalyticsUtils.logL2ClickEvents(requireContext(), PaymentType.UPI, "Other")
            return
        }
        ViewUtils.showSnackBar(
            context?.getString(R.string.payu_please_try_another_payment),
            R.drawable.payu_upi,
            requireActivity()
        )
    }

    /**
     * Runs as the proceed action of the mandate bottom sheet, and only while a context is
     * attached. For bank code INTENT it sets userAgent before submitting. A saved card first turns
     * storeCard off.
     */
    private fun onOptionClicked(
        bankCode: String?,
        paymentOption: PaymentOption,
        v: View?
    ) {
        context?.let {
            if (bankCode == "INTENT") {
                paymentOption.userAgent = Utils.getUpiAnalyticsString(it)
            }
            activityViewModel?.apply {
                if (paymentOption is SavedCardOption) {
                    storeCard = false
                }
                paymentSelected(paymentOption)
            }
        }
    }

    private fun openPrivacyPolicy(v: View?) =
        ViewUtils.openPrivacyUrl(requireActivity())

    /**
     * Only adds: true appends a new OTMMessageView, and false or null leaves the list as it is.
     */
    private fun showOtmMessage(show: Boolean?) {
        show?.let {
            if (it) {
                AdapterViewSections.OTMMessageView(getString(R.string.payu_setup_otm), getString(R.string.payu_setup_otm_message)).let { otmMessageView ->
                    sections.add(otmMessageView)
                    bankAdapter?.addSection(otmMessageView)
                }
            }
        }
    }

    /**
     * Handles three cases. First, a non-empty list together with user account info goes straight
     * to the adapter. Second, any other non-empty list is split by type: NB shows top banks plus
     * Utils.getOtherBanksList, UPI shows Utils.getUpiIntentList, and other types use the list as
     * given. Third, an empty or null list removes NB and resets selection and offers.
     */
    private fun handleBankList(bankList: ArrayList<PaymentOption>?) {
        if (bankList.isNullOrEmpty().not() && !InternalConfig.userAccountInfoList.isNullOrEmpty()) {
            bankAdapter?.setBankListData(bankList as ArrayList<PaymentOption>)
        } else if (bankList.isNullOrEmpty().not()) {
            val bankList = bankList as ArrayList<PaymentOption>
            // Empty for every type but NB, so only NB can produce a TopBanks section.
            val topBankList = if (paymentType == PaymentType.NB) Utils.getTopBankList() else ArrayList()
            var otherBankList = bankList
            var topBanks: AdapterViewSections.TopBanks? = null
            if (paymentType == PaymentType.NB) {
                otherBankList = Utils.getOtherBanksList()
                topBanks =
                    paymentType?.let {
                        if (topBankList.isNotEmpty()) TopBanks(
                            it,
                            topBankList,
                            paymentState,
                            childFragmentManager,
                            this,
                            this
                        ) else null
                    }
            }
            if (paymentType == PaymentType.UPI) otherBankList = Utils.getUpiIntentList()
            // Reads the current values of the collect and TezOmni streams, so it depends on those
            // having been posted before the bank list. For example, with UPI, no intent apps and
            // collect enabled, the user goes straight to the UPI collect screen.
            if ((fragmentViewModel?.shouldShowAddNewCard?.value == true || fragmentViewModel?.showTezOMni?.value == true) && paymentType == PaymentType.UPI && otherBankList.isEmpty()) {
                addNewCard()
            } else {
                // With nothing to show, NB is removed. shouldUpdateUPI triggers resetBankSelection
                // through its observer, and Event(false) reaches handleOfferRemoval with
                // forceUpdate false.
                if (topBankList.isEmpty() && otherBankList.isEmpty()) {
                    fragmentViewModel?.removeNb()
                    fragmentViewModel?.apply {
                        shouldUpdateUPI.value = true
                        removeOffer.value = Event(false)
                    }
                } else {
                    bankAdapter?.setBankListData(otherBankList)
                }
                // The top-banks section is added after the other-bank data, and only for NB with a
                // non-empty top list.
                if (topBanks != null) {
                    sections.add(topBanks)
                    bankAdapter?.updateTopBanks(topBanks)
                }
            }
        } else {
            fragmentViewModel?.removeNb()
            fragmentViewModel?.apply {
                shouldUpdateUPI.value = true
                removeOffer.value = Event(false)
            }
        }
    }

    private fun updateOfferList(offerList: ArrayList<PaymentOption>?) =
        offerList?.let { bankAdapter?.setOfferListData(it) }

    private fun updateSkuOfferList(offerList: ArrayList<PaymentOption>?) =
        offerList?.let { bankAdapter?.setSkuOfferListData(it) }

    private fun updateHideSearchView(hideSearchView: Boolean?) =
        hideSearchView?.let { bankAdapter?.setHideSearchView(it) }

    /**
     * A null isSi is passed on as is.
     */
    private fun updateTopBanksVisibility(isSi: Boolean?) = bankAdapter?.setDisplayTopBanks(isSi)


    /**
     * Consumes the event, and acts only when some payment option is marked selected in
     * InternalConfig. It tells the pending offer listener that validation succeeded, then builds
     * OfferAppliedDialog with the activity's selected option.
     */
    private fun handleOfferSelectionEvent(showDialogEvent: Event<Boolean>?) {
        if (showDialogEvent?.getContentIfNotHandled() == true && InternalConfig.isPaymentOptionSelected) {
            offerListener?.onValidateOfferResponse(true)
            val offerAppliedDialog = OfferAppliedDialog(
                requireContext()
            )
            offerAppliedDialog.setOffer(activityViewModel?.selectedPaymentOption)
        }
    }

    /**
     * Event(false), with a user-selected offer on record, restores that offer and shows the
     * change-offer view. Otherwise the content is passed through: Event(true) gives
     * showChangeOfferView(true), and Event(false) with no user offer gives
     * showChangeOfferView(false).
     */
    private fun handleOfferRemoval(event: Event<Boolean>) {
        val getOffer = event.getContentIfNotHandled()
        getOffer?.let { forceUpdate ->
            if (!forceUpdate && InternalConfig.userSelectedOfferInfo != null) {
                if (activityViewModel != null) {
                    CheckoutViewModel.updateSelectedOfferForUserSelected()
                }
                activityViewModel?.showChangeOfferView(true)
            } else {
                activityViewModel?.showChangeOfferView(forceUpdate)
            }
        }
    }

    /**
     * Shows a snackbar only for an unhandled true event. The selected offer's failureReason comes
     * first, then the generic not-applicable text. With no selected offer, the pair's message is
     * used, and nothing appears if it is null.
     */
    private fun showOfferFailureSnackBar(showSnackBarEvent: Pair<Event<Boolean>, String?>?) {
        val isOfferCodeAvailable = showSnackBarEvent?.first?.getContentIfNotHandled()
        if (isOfferCodeAvailable == true) {
            if (InternalConfig.selectedOfferInfo != null) {
                val failureReason = InternalConfig.selectedOfferInfo?.failureReason
                    ?: requireContext().getString(R.string.payu_offer_not_applicable_on_this)
                ViewUtils.showSnackBar(
                    failureReason,
                    R.drawable.verification,
                    requireActivity(),
                    R.color.payu_color_FCE9E9
                )
            } else {
                val snackMessage = showSnackBarEvent?.second
                if (snackMessage != null) {
                    ViewUtils.showSnackBar(
                        snackMessage,
                        R.drawable.verification,
                        requireActivity(),
                        R.color.payu_color_FCE9E9
                    )
                }
            }
        }
    }

    /**
     * Takes a plain Boolean, unlike handleProgressEvent, so the same value delivered again repeats
     * the same action.
     */
    private fun toggleProgressDialog(showDialog: Boolean?) {
        if (showDialog == true) {
            ViewUtils.showProgressDialog(context)
        } else {
            ViewUtils.hideProgressDialog()
        }
    }

    /**
     * Records whether the pick came from top banks or the other list, for itemUnSelected.
     * Recomputes the summary as the amount minus the instant offer discount; for example, amount
     * "500" with a discount of 50 gives 450.0. Then runs type-specific steps: a mandate sheet for
     * pre-auth UPI, SKU options for some wallets, and a balance fetch or login for OLW.
     */
    override fun itemSelected(paymentOption: PaymentOption, isEmiSelected: Boolean, isTopBank: Boolean) {

            fragmentViewModel?.apply {
                if (isTopBank) {
                    this.isTopBank = true
                } else {
                    isOtherBank = true
                }
            }

            activityViewModel?.apply {
                val amountPayable =
                    SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.let { amount ->
                        amount.toDouble() - (InternalConfig.selectedOfferInfo?.totalInstantDiscount ?: 0.0)
                    }
                val transactionFee = paymentOption.additionalCharge ?: 0.0
                val gstSurchargePercentage = paymentOption.gstPercentageValue ?: 0.0
                updateViewDetails(
                    amountPayable, transactionFee, null, gstSurchargePercentage,
                    Utils.isEnachPayment(paymentOption.paymentType), true
                )
            }
            val bankCode =
                Utils.getValueFromPaymentOption("bankCode", paymentOption.otherParams as? HashMap<String, String>)
                    .toString()
            when (paymentOption.paymentType) {
                PaymentType.UPI -> {
                    // Plain UPI picks do nothing further here. Only pre-auth mandate transactions
                    // open the sheet, and its proceed button does the submit.
                    if (SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams?.isPreAuthTxn == true) {
                        MandateBottomSheetListener(childFragmentManager, tag).apply {
                            privacyClickListener = View.OnClickListener { v: View? -> openPrivacyPolicy(v) }
                            proceedClickListener = View.OnClickListener { v: View? ->
                                onOptionClicked(
                                    bankCode,
                                    paymentOption,
                                    v
                                )
                            }
                        }.let { mandateListener ->
                            val bottomSheet = RoundedCornerBottomSheet.newInstance(R.layout.upi_otm_details_bottom_sheet)
                            bottomSheet.setListener(mandateListener)
                            // Shown on childFragmentManager under the fragment's simple class
                            // name.
                            bottomSheet.show(mandateListener.fragmentManager, mandateListener.tag)
                        }
                    }
                }
                // Only these two bank codes open the SKU options, passing whether EMI was chosen.
                PaymentType.WALLET -> if (bankCode == "TWID" || bankCode == "OLAM") {
                    activityViewModel?.showSkusOption(isEmiSelected)
                }
                // Stores the option first, then branches on whether a user token is stored. With a
                // token, a loader sheet is posted and the balance is fetched, with the result
                // going to FetchOlwBalanceCallback. Without a token, the login view is shown. The
                // click is logged in both cases, including whether a token was present.
                PaymentType.OLW -> {
                    activityViewModel?.setPaymentOption(paymentOption)
                    val userToken = Utils.getGlobalVaultStoredUserToken(requireContext()).first
                    val isTokenAvailable = !userToken.isNullOrEmpty()
                    if (isTokenAvailable) {
                        activityViewModel?.let { viewModel ->
                            val context = requireContext()
                            // The loader data is built here but not passed on
                            BottomSheetLoaderData(context.getString(R.string.payu_loader_processing))
                            viewModel.bottomSheetFragment.value = LoaderBottomSheet()
                            // With no login message, no balance fetch happens, although the loader
                            // sheet was already posted.
                            viewModel.getLoginMessage()?.let { loginMessage ->
                                SdkUiInitializer.apiLayer?.let { apiLayer ->
                                    val selectedOption = viewModel.selectedPaymentOption
                                    val olwPaymentOption = selectedOption as? OlwPaymentOption
                                    // A missing otherParams map becomes an empty map before the
                                    // bank code is looked up.
                                    val otherParams = selectedOption?.otherParams as? HashMap<String, String>
                                    apiLayer.fetchBalanceForOlw(
                                        olwPaymentOption,
                                        loginMessage,
                                        Utils.getBankCodeFromMap(otherParams ?: HashMap()),
                                        FetchOlwBalanceCallback(viewModel, context)
                                    )
                                }
                            }
                        }
                    } else {
                        activityViewModel?.handleLoginViewVisibility()
                    }
                    AnalyticsUtils.logKibanaInfoEvent(requireContext(), "olw_item_click", JSONObject().apply {
                        put("wallet_name", paymentOption.bankName)
                        put("isUserAlreadyLoggedIn", isTokenAvailable)
                    })
                }
                else -> {}
            }
    }

    /**
     * Clears only the flag for the list the row came from. Selection and summary are reset only
     * when neither list still has a pick. For example, with a top bank and another bank both
     * picked, unselecting the top bank keeps the selection.
     */
    override fun itemUnSelected(isTopBank: Boolean) {
        fragmentViewModel?.apply {
            if (isTopBank) {
                this.isTopBank = false
            } else {
                isOtherBank = false
            }
        }
        val viewModel = fragmentViewModel
        if (viewModel != null && !viewModel.isTopBank && !viewModel.isOtherBank) {
            viewModel.selectedPaymentOption = null
            activityViewModel?.setPaymentOption(null)
            activityViewModel?.resetViewDetails(
                Utils.isEnachPayment(paymentType),
                InternalConfig.selectedOfferInfo?.totalInstantDiscount != null
            )
        }
    }

    /**
     * Acts only on an EMIOption with a non-null optionList. A bank option moves the SDK to that
     * option's payment state, with a toolbar showing its additional charge; for super EMI, it
     * first flags the bank choice and pops the offer payment stack. A non-bank option opens its
     * sub-options as a new EMI fragment.
     */
    override fun emiSelected(paymentOption: PaymentOption, isSuperEmi: Boolean) {
        if (paymentOption.optionList != null && paymentOption is EMIOption) {
            if (paymentOption.isBankOption) {
                val context = requireActivity()
                if (isSuperEmi) {
                    activityViewModel?.let {
                        it.isEmiBankSelected.value = true
                        OfferFilterManager.paymentStack.pop()
                    }
                }
                val upBaseApiLayer = SdkUiInitializer.apiLayer
                if (upBaseApiLayer != null) {
                    val paymentFlowState = PaymentFlowState()
                    paymentFlowState.paymentState = paymentState
                    upBaseApiLayer.updatePaymentState(
                        Utils.getPaymentModel(paymentOption, paymentFlowState),
                        ViewUtils.getToolbar(
                            context.applicationContext,
                            paymentOption.additionalCharge
                        )
                    )
                }
            } else {
                activityViewModel?.addFragment(paymentOption.optionList, PaymentType.EMI)
            }
        }
    }

    /**
     * Walks the EMI tree to two or three levels, but only after a true no-cost-EMI pre-apply while
     * the type is EMI. If an innermost bank code is in the no-cost list, all three levels get
     * noCostEmi. If it is in the offer list, only the outer two get isOfferAvailable. Two-level
     * entries use their own bank code. Every node must be an EMIOption with HashMap params, or the
     * casts throw ClassCastException.
     */
    private fun applyEmiFlags(isNcEmiApplied: Boolean?) {
        if (isNcEmiApplied == true && paymentType == PaymentType.EMI) {
            val viewModel = fragmentViewModel
            if (viewModel != null && paymentType == PaymentType.EMI) {
                var emiList = viewModel.emiList
                val ncEmiBankList = InternalConfig.noCostEmi
                val offerBankList = InternalConfig.offerBankListEmi
                emiList?.let {
                    emiList.forEach { paymentOption: PaymentOption ->
                        paymentOption.optionList?.forEach { emiOption: PaymentOption ->
                            if (emiOption.optionList.isNullOrEmpty().not()) {
                                emiOption.optionList?.forEach { innerEmiOption: PaymentOption ->
                                    val bankCode = (innerEmiOption.otherParams as HashMap<String, String>)["bankCode"]
                                    if (ncEmiBankList != null && ncEmiBankList.contains(bankCode)) {
                                        (paymentOption as EMIOption).noCostEmi = true
                                        (emiOption as EMIOption).noCostEmi = true
                                        (innerEmiOption as EMIOption).noCostEmi = true
                                    }
                                    if (offerBankList != null && offerBankList.contains(bankCode)) {
                                        (paymentOption as EMIOption).isOfferAvailable = true
                                        (emiOption as EMIOption).isOfferAvailable = true
                                    }
                                }
                            } else {
                                val bankCode =
                                    (emiOption.otherParams as HashMap<String, String>).get("bankCode")
                                if (ncEmiBankList != null && ncEmiBankList.contains(bankCode)) {
                                    (paymentOption as EMIOption).noCostEmi = true
                                    (emiOption as EMIOption).noCostEmi = true
                                }
                                if (offerBankList != null && offerBankList.contains(bankCode)) {
                                    (paymentOption as EMIOption).isOfferAvailable = true
                                    (emiOption as EMIOption).isOfferAvailable = true
                                }
                            }
                        }
                    }
                    // The flagged list is written back and the EMI view rebuilt before the adapter
                    // is told to redraw.
                    viewModel.emiList = emiList
                }
                viewModel.inflateEmiView(PaymentType.EMI)
            }
            bankAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is detached, so callers must be
     * sure it is attached.
     */
    override fun isActivityAlive() = !requireActivity().isFinishing && !requireActivity().isDestroyed

    override fun getCurrentFocus() = requireActivity().currentFocus

    /**
     * Looks up the search field on the activity. The callback runs only if that field had focus
     * and was cleared; otherwise nothing happens.
     */
    override fun clearFocus(callback: (() -> Unit)?) {
        val editText = requireActivity().findViewById<EditText>(R.id.search_src_text)
        if (editText != null && editText.hasFocus()) {
            editText.clearFocus()
            callback?.invoke()
        }
    }

    private fun onRemoveOffers(removeOffers: Boolean?) {
        removeOffers?.let {
            if (it) {
                removeOffers()
            }
        }
    }

    /**
     * Replaces any recorded AddNewCard with a UPI ID or phone row. It goes to setUpiCollectView
     * rather than addSection, so it is not recorded in sections.
     */
    private fun showUpiCollectCard(shouldShow: Boolean?) {
        shouldShow?.let {
            if (it) {
                sections.firstOrNull { it is AddNewCard }?.let { addNewCard -> bankAdapter?.removeSections(addNewCard) }
                val addNewCard = AddNewCard(
                    context?.getString(R.string.payu_pay_by_upi_id), context?.getString(R.string.payu_or_phone_number),
                    true, true, R.drawable.payu_add_icon, R.drawable.payu_upi,
                    true, false, false
                )
                bankAdapter?.setUpiCollectView(addNewCard)
            }
        }
    }

    private fun updateTezOmniView(shouldShow: Boolean?) = bankAdapter?.setShowTezOmniView(shouldShow)

    private fun updateOfferInUpiCollect(shouldShow: Boolean?) = bankAdapter?.setShowOfferViewInUPICollect(shouldShow)

    /**
     * Always removes the recorded Offer section first. A new one is added only for true while not
     * in offer mode, so false or null just hides it.
     */
    private fun updateOfferSection(showOffer: Boolean?) {
        sections.firstOrNull { it is Offer }?.let { bankAdapter?.removeSections(it) }
        showOffer?.let {
            if (it && offers.isNullOrEmpty()) {
                Offer().let { offerSection ->
                    sections.add(offerSection)
                    bankAdapter?.addSection(offerSection)
                }
            }
        }
    }

    /**
     * EMI rebuilds the map view on every value. Other types rebuild only on true, and a
     * non-auto-apply selected offer first clears the adapter and marks the offer as updated.
     */
    private fun handleOfferChange(showOffer: Boolean?) {
        if (paymentType == PaymentType.EMI) {
            paymentType?.let {
                fragmentViewModel?.inflateMapView(it)
            }
        } else if(showOffer == true) {
            paymentType?.let {
                InternalConfig.selectedOfferInfo?.let { selectedOfferInfo ->
                    if (selectedOfferInfo.isAutoApply.not()) {
                        bankAdapter?.setClearBankAdapter()
                        bankAdapter?.offerUpdated = true
                    }
                }
                fragmentViewModel?.inflateMapView(it)
            }
        }
    }

    /**
     * Adds a SearchSection only when the value is not true. True just removes the recorded one.
     */
    private fun updateSearchSection(shouldShow: Boolean?) {
        sections.firstOrNull { it is SearchSection }?.let { bankAdapter?.removeSections(it) }
        if (shouldShow != true) {
            SearchSection().let {
                sections.add(it)
                bankAdapter?.addSection(it)
            }
        }
    }

    /**
     * A null or empty summary leaves the current Summary row in place; a non-empty one replaces
     * it.
     */
    private fun updateSummary(summary: String?) {
        if (summary != null && summary.isNotEmpty()) {
            sections.firstOrNull { it is Summary }?.let { bankAdapter?.removeSections(it) }
            Summary(summary).let {
                sections.add(it)
                bankAdapter?.addSection(it)
            }
        }
    }

    private fun updateAllBanksText(allBankText: String?) {
        allBankText?.let { bankAdapter?.setAllBanksText(it) }
    }

    /**
     * Shows the currency row with the amount plus additionalCharge; for example, "100.00" with 2.5
     * gives 102.5 before formatting. A non-numeric amount gives null, which is passed to
     * formatAmount. False or null removes the recorded AddNewCard.
     */
    private fun updateAddNewCardCurrency(shouldShow: Boolean?) {
        if (shouldShow == true) {
            val amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull()
            val amountWithAdditionalCharges = amount?.plus(additionalCharge)
            sections.firstOrNull { it is AddNewCard }?.let { bankAdapter?.removeSections(it) }
            AddNewCard(
                context?.getString(R.string.payu_choose_currency_to_pay),
                context?.getString(
                    R.string.payu_equivalent_to_amount,
                    Utils.formatAmount(amountWithAdditionalCharges?.toString())
                ),
                true,
                false,
                null,
                R.drawable.payu_all_currencies,
                true,
                true,
                false
            ).let {
                sections.add(it)
                bankAdapter?.addSection(it)
            }
        } else {
            sections.firstOrNull { it is AddNewCard }?.let { bankAdapter?.removeSections(it) }
        }
    }

    private fun updateAllBanksIcon(allBanksIcon: Int?) = bankAdapter?.setAllBanksIcon(allBanksIcon)

    /**
     * Only true resets the adapter's selection; false and null do nothing.
     */
    private fun resetBankSelection(shouldShow: Boolean?) {
        if (shouldShow == true) {
            bankAdapter?.setResetBankSelection()
        }
    }

    /**
     * Stores the listener and records the option on both view models. Validation runs only when
     * auto-apply is on, and never for EMI or SI transactions. For an INTENT UPI option, the
     * category becomes UPI and the app name replaces the bank code. The view model is passed as
     * the callback, and a null category skips the call.
     */
    override fun validateOffer(paymentOption: PaymentOption?, validateOfferResultListener: ValidateOfferResultListener?) {
        offerListener = validateOfferResultListener
        fragmentViewModel?.selectedPaymentOption = paymentOption
        activityViewModel?.setPaymentOption(paymentOption)
        fragmentViewModel?.apply {
            if (OfferViewModel.isAutoApplyEnabled()) {
                offerValidationResult.value = Event(false)
                val selectedOption = selectedPaymentOption
                if (selectedOption != null && selectedOption.paymentType != PaymentType.EMI && Utils.isSiTxn().not()) {
                    progress.value = Event(true)
                    var bankCode: String? = Utils.getValueFromPaymentOption(
                        "bankCode",
                        selectedPaymentOption?.otherParams as? HashMap<String, String>
                    )
                        .toString()
                    var category: String? = Utils.getCategoryForOffer(selectedPaymentOption?.paymentType?.name)
                    val upiPaymentOption =
                        selectedPaymentOption as? UPIOption
                    if (upiPaymentOption?.category.equals("INTENT")) {
                        category = "UPI"
                        bankCode = upiPaymentOption?.appName
                    }
                    if (category != null) {
                        SdkUiInitializer.apiLayer?.validateOfferDetails(
                            category,
                            null,
                            bankCode,
                            null,
                            getLoginMessage(),
                            this
                        )
                    }
                }
            }
        }
    }

    /**
     * Restores the user-selected offer through the static CheckoutViewModel helper, but only while
     * the activity view model has been obtained.
     */
    override fun updateSelectedOfferForUserSelected() {
        if (activityViewModel != null) {
            CheckoutViewModel.updateSelectedOfferForUserSelected()
        }
    }

    override fun showChangeOfferView(showOffer: Boolean, forceUpdate: Boolean) {
        activityViewModel?.showChangeOfferView(showOffer, forceUpdate)
    }

    /**
     * Offer updates only show the activity's processing loader; the refreshed data comes back
     * through the observed streams.
     */
    override fun updateOffer() {
        activityViewModel?.showProcessingLoader()
    }

    /**
     * Acts only while an auto-apply offer is selected and no payment option is chosen. A
     * user-selected offer is restored. Otherwise the change-offer view is hidden and the map view
     * rebuilt for this type.
     */
    override fun removeOffer() {
        if (InternalConfig.selectedOfferInfo != null && InternalConfig.selectedOfferInfo!!.isAutoApply && InternalConfig.isPaymentOptionSelected.not()) {
            if (InternalConfig.userSelectedOfferInfo != null) {
                if (activityViewModel != null) {
                    CheckoutViewModel.updateSelectedOfferForUserSelected()
                }
                activityViewModel?.showChangeOfferView(true)
            } else {
                activityViewModel?.showChangeOfferView(false)
                paymentType?.let {
                    fragmentViewModel?.inflateMapView(it)
                }
            }
        }
    }


    /**
     * Marks the adapter as offer-updated, drops the user's offer choice and hides the change-offer
     * view without forcing an update.
     */
    override fun removeOffers() {
        bankAdapter?.offerUpdated = true
        InternalConfig.userSelectedOfferInfo = null
        activityViewModel?.showChangeOfferView(false, false)
    }

    /**
     * Only the message and drawable are passed on to the snackbar.
     */
    override fun showSnackBar(data: String?, drawable: Int?, color: Int?) {
        ViewUtils.showSnackBar(data, drawable, requireActivity())
    }

    /**
     * The event content is the inverse of showSuccess. True sends Event(false), so
     * handleOfferRemoval may restore a user-selected offer; both values also reset the bank
     * selection.
     */
    override fun removeOffer(showSuccess: Boolean) {
        fragmentViewModel?.apply {
            shouldUpdateUPI.value = true
            removeOffer.value = Event(!showSuccess)
        }
    }

    /**
     * Fed by validateOfferPaymentOption, including the cleared option republished by
     * clearPaymentError, so the row's error text is redrawn.
     */
    private fun setErrorOnBankItem(paymentOption: PaymentOption?) {
        paymentOption?.let {
            bankAdapter?.setErrorOnBankListItem(it)
        }
    }



    /**
     * Hiding goes through the activity view model, which owns the bottom sheet.
     */
    override fun hideBottomSheet() {
        activityViewModel?.shouldHideBottomSheet?.value = true
    }

    override fun showLoginSettings() {
        activityViewModel?.showLogin()
    }

    /**
     * True and false are both passed on, so this can also hide the SKU options.
     */
    override fun showSkuBottomSheet(shouldShown: Boolean) {
        activityViewModel?.showSkusOption(shouldShown)
    }

    /**
     * Runs on every reset. It rebuilds the login row, then, unless the value is true, blanks the
     * selected option's error and republishes it so setErrorOnBankItem redraws the row. With no
     * selected option, null is published and setErrorOnBankItem ignores it.
     */
    private fun clearPaymentError(resetPayment: Boolean?) {
        addLoginSection()
        if (resetPayment != true) {
            activityViewModel?.apply {
                validateOfferPaymentOption.value = selectedPaymentOption?.apply { error = "" }
            }
        }
    }
}
