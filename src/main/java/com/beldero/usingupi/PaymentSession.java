/*
 * Builds the list of payment options offered to the user, with one MenuTabBean for each provider
 * allowed by the stored session settings. Each candidate needs one of two session switches,
 * enableupinative() or getPrefenablepg(), to return "true", and then needs upinativeapi to accept
 * its key. The entry's title and description come from the cached settings response. The order of
 * the checks fixes the order of the list, while the numeric id given to each bean is separate from
 * its position. Any exception stops further entries, but the entries added so far are still
 * returned.
 */
package com.beldero.usingupi;

import android.content.Context;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.beldero.model.MenuTabBean;
import com.beldero.network.NetWorkCheck;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

public class PaymentSession {
    public Context CONTEXT;
    public SessionManager session;
    public static NetWorkCheck networkCheck = new NetWorkCheck();
    public static String TAG = "PaymentSession";
    public static String UPI_PG_TYPE = "upi_pg_type";
    public static String TYPE = "type";
    public static String AMT = "amt";

    /**
     * Each instance has its own SessionManager built from the given context, so getUPIList reads
     * whatever settings are stored at the moment it runs.
     */
    public PaymentSession(Context context) {
        this.CONTEXT = context;
        session = new SessionManager(context);
    }

    /**
     * toFrom is copied unchanged into every bean. For example, if only the enableupinative switch
     * is "true" and upinativeapi accepts only "phonepe" and "icici", the result is the phonepe
     * bean (id 15) followed by the icici bean (id 11). With both switches off, the list is empty.
     */
    public List<MenuTabBean> getUPIList(int toFrom) {
        List<MenuTabBean> commissionBeanList = new ArrayList<MenuTabBean>();
        try {

            // The switch is compared as an exact string, so "TRUE" or "1" counts as off. A null
            // value here throws, and the catch then returns an empty list.
            if (session.enableupinative().equals("true")) {
                if (session.upinativeapi("hdfc")) {
                    commissionBeanList.add(new MenuTabBean(14, R.drawable.dir_upi, session.SETTINGS_RESPONSE().getHdfc(), session.SETTINGS_RESPONSE().getDesc_hdfc(), toFrom, "hdfc"));
                }
            }
            if (session.enableupinative().equals("true")) {
                if (session.upinativeapi("payumoney")) {
                    commissionBeanList.add(new MenuTabBean(9, R.drawable.dir_upi, session.SETTINGS_RESPONSE().getPayumoney(), session.SETTINGS_RESPONSE().getDesc_payumoney(), toFrom, "payumoney"));
                }
            }
            // Entries guarded by getPrefenablepg use the dir_upitrans icon. Entries guarded by
            // enableupinative use a dir_upi-family icon.
            if (session.getPrefenablepg().equals("true")) {
                if (session.upinativeapi("payumoneypg")) {
                    // Ids do not follow list position. For example, payumoneypg carries id 2 but
                    // comes third when every key is allowed.
                    commissionBeanList.add(new MenuTabBean(2, R.drawable.dir_upitrans, session.SETTINGS_RESPONSE().getPayumoneypg(), session.SETTINGS_RESPONSE().getDesc_payumoneypg(), toFrom, "payumoneypg"));
                }
            }
            if (session.getPrefenablepg().equals("true")) {
                if (session.upinativeapi("ccavenuepg")) {
                    commissionBeanList.add(new MenuTabBean(7, R.drawable.dir_upitrans, session.SETTINGS_RESPONSE().getCcavenuepg(), session.SETTINGS_RESPONSE().getDesc_ccavenuepg(), toFrom, "ccavenuepg"));
                }
            }
            if (session.getPrefenablepg().equals("true")) {
                if (session.upinativeapi("worldlinepg")) {
                    commissionBeanList.add(new MenuTabBean(6, R.drawable.dir_upitrans, session.SETTINGS_RESPONSE().getWorldlinepg(), session.SETTINGS_RESPONSE().getDesc_worldlinepg(), toFrom, "worldlinepg"));
                }
            }
            if (session.enableupinative().equals("true")) {
                if (session.upinativeapi("phonepe")) {
                    commissionBeanList.add(new MenuTabBean(15, R.drawable.dir_upi, session.SETTINGS_RESPONSE().getPhonepe(), session.SETTINGS_RESPONSE().getDesc_phonepe(), toFrom, "phonepe"));
                }
            }
            if (session.enableupinative().equals("true")) {
                if (session.upinativeapi("cashfreeintent")) {
                    // cashfreeintent is the only entry with the dir_upibhim icon, though it shares
                    // the enableupinative switch with the dir_upi entries.
                    commissionBeanList.add(new MenuTabBean(16, R.drawable.dir_upibhim, session.SETTINGS_RESPONSE().getCashfreeintent(), session.SETTINGS_RESPONSE().getDesc_cashfreeintent(), toFrom, "cashfreeintent"));
                }
            }
            if (session.getPrefenablepg().equals("true")) {
                if (session.upinativeapi("razorpaypg")) {
                    commissionBeanList.add(new MenuTabBean(3, R.drawable.dir_upitrans, session.SETTINGS_RESPONSE().getRazorpaypg(), session.SETTINGS_RESPONSE().getDesc_razorpaypg(), toFrom, "razorpaypg"));
                }
            }
            if (session.enableupinative().equals("true")) {
                if (session.upinativeapi("icici")) {
                    commissionBeanList.add(new MenuTabBean(11, R.drawable.dir_upi, session.SETTINGS_RESPONSE().getIcici(), session.SETTINGS_RESPONSE().getDesc_icici(), toFrom, "icici"));
                }
            }
            if (session.enableupinative().equals("true")) {
                if (session.upinativeapi("clareinfotech")) {
                    commissionBeanList.add(new MenuTabBean(13, R.drawable.dir_upi, session.SETTINGS_RESPONSE().getClareinfotech(), session.SETTINGS_RESPONSE().getDesc_clareinfotech(), toFrom, "clareinfotech"));
                }
            }
            if (session.enableupinative().equals("true")) {
                if (session.upinativeapi("razorpay")) {
                    // "razorpay" and "razorpaypg" are separate keys with ids 12 and 3 under
                    // different switches, so both can appear together.
                    commissionBeanList.add(new MenuTabBean(12, R.drawable.dir_upi, session.SETTINGS_RESPONSE().getRazorpay(), session.SETTINGS_RESPONSE().getDesc_razorpay(), toFrom, "razorpay"));
                }
            }
            if (session.getPrefenablepg().equals("true")) {
                if (session.upinativeapi("phonepepg")) {
                    commissionBeanList.add(new MenuTabBean(5, R.drawable.dir_upitrans, session.SETTINGS_RESPONSE().getPhonepepg(), session.SETTINGS_RESPONSE().getDesc_phonepepg(), toFrom, "phonepepg"));
                }
            }
            if (session.getPrefenablepg().equals("true")) {
                if (session.upinativeapi("cashfreepg")) {
                    commissionBeanList.add(new MenuTabBean(8, R.drawable.dir_upitrans, session.SETTINGS_RESPONSE().getCashfreepg(), session.SETTINGS_RESPONSE().getDesc_cashfreepg(), toFrom, "cashfreepg"));
                }
            }
            if (session.getPrefenablepg().equals("true")) {
                if (session.upinativeapi("hdfcpg")) {
                    // hdfcpg (id 17) is independent of the hdfc entry (id 14), which needs the
                    // other switch.
                    commissionBeanList.add(new MenuTabBean(17, R.drawable.dir_upitrans, session.SETTINGS_RESPONSE().getHdfcpg(), session.SETTINGS_RESPONSE().getDesc_hdfcpg(), toFrom, "hdfcpg"));
                }
            }
            if (session.enableupinative().equals("true")) {
                if (session.upinativeapi("getepay")) {
                    // getepay is checked last and has the highest id, 18. When every key is
                    // allowed, the list holds sixteen entries.
                    commissionBeanList.add(new MenuTabBean(18, R.drawable.dir_upi, session.SETTINGS_RESPONSE().getGetepay(), session.SETTINGS_RESPONSE().getDesc_getepay(), toFrom, "getepay"));
                }
            }

        } catch (Exception e) {
            // Entries added before the failing check stay in the list, so callers can receive a
            // partial list.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // The result is never null. Callers must handle an empty list.
        return commissionBeanList;
    }

}
