package com.beldero.model;

/**
 * A user type offered when creating a user: role is the value sent to the server, rolename the
 * label shown in the spinner.
 */
public class RoleTypeBean extends BaseSerializable {
    private String role;
    private String rolename;

    public RoleTypeBean(String role, String rolename) {
        this.role = role;
        this.rolename = rolename;
    }

    public String getRole() {
        return role;
    }

    public String getRolename() {
        return rolename;
    }
}
