/*
 * Serializable base that gives subclasses java.io serialization and declares its own
 * serialVersionUID of 1.
 */
package com.beldero.model;

import java.io.Serializable;

public class BaseSerializable implements Serializable {

    private static final long serialVersionUID = 1L;


}
