/*
 * Package-private pair of a customer id and a type, both ints defaulting to 0, read and written
 * through plain accessors.
 */
package com.bradevex.mooken.network.response.entities;

 class UserTypeWealthCondition {

    private int customerId;
    private int type;
    public void setCustomerId(int customerId){
        this.customerId = customerId;
    }
    public int getCustomerId(){
        return this.customerId;
    }
    public void setType(int type){
        this.type = type;
    }
    public int getType(){
        return this.type;
    }
}
