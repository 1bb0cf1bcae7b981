package com.beldero.model;

/**
 * One entry of an outstanding row's "denoms" array (a note value and its count). The list of
 * these is only declared; the counts are kept as text in DataDetails instead.
 */
public class DemominationData extends BaseSerializable {
}
