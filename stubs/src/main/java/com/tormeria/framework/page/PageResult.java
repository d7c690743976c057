/** Stand-in for the maker's framework library: a page of results. */
package com.tormeria.framework.page;

import java.util.List;

import lombok.Data;

@Data
public class PageResult<T> {

    private List<T> content;
}
