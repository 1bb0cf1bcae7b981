/*
 * Holds plan data in mutable static lists that the whole app shares. DthTariffsListRequest fills
 * TARIFFS_DTH after each parse of the DTH tariff response, so readers see whatever the latest
 * successful parse stored. Each list starts empty and reading it never returns null unless
 * something assigns null to it.
 */
package com.beldero.plan.planutils;

import com.beldero.plan.model.StateListBean;
import com.beldero.plan.model.TariffsDTHOperatorBean;
import com.beldero.plan.model.TariffsListBean;
import com.beldero.plan.model.TariffsListDTHBean;
import com.beldero.plan.model.TariffsOperatorBean;

import java.util.ArrayList;
import java.util.List;

public class PlanConstant {

    public static List<TariffsDTHOperatorBean> TARIFFS_DTH_OP = new ArrayList<>();
    /**
     * Replaced with a new list rather than cleared, so a reference taken before a reload still
     * points at the old entries.
     */
    public static List<TariffsListDTHBean> TARIFFS_DTH = new ArrayList<>();
    public static List<StateListBean> STATE = new ArrayList<>();
    public static List<TariffsListBean> TARIFFS_MOBILE = new ArrayList<>();
    public static List<TariffsOperatorBean> TARIFFS_OPERATOR = new ArrayList<>();

    public static List<TariffsListBean> SIMPLE_MOBILE = new ArrayList<>();
    public static List<TariffsListBean> ROFFER_MOBILE = new ArrayList<>();
}
