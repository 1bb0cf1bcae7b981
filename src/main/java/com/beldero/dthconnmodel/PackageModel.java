/*
 * Holds one plan entry as six public strings with plain getters and setters. Each setter stores
 * its value as given, null included, with no checks.
 */
package com.beldero.dthconnmodel;

public class PackageModel {

    public String name;
    public String sub_product;
    public String description;
    public String package_key;
    /**
     * amount is kept as unparsed text, so any conversion to a number is left to the reader.
     */
    public String parent_name,amount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSub_product() {
        return sub_product;
    }

    public void setSub_product(String sub_product) {
        this.sub_product = sub_product;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPackage_key() {
        return package_key;
    }

    public void setPackage_key(String package_key) {
        this.package_key = package_key;
    }

    public String getParent_name() {
        return parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
