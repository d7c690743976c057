/** Stand-in for the maker's IM forward client library: the group contract (no member is called). */
package com.tormeria.imforward.client.interfaces;

public interface IMGroupApi {
}
