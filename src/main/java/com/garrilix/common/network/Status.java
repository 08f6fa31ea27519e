/*
 * The four states a NetworkResource reports to the default page.
 */
package com.garrilix.common.network;

public enum Status {
    LOADING,
    SUCCESS,
    EMPTY,
    ERROR
}
