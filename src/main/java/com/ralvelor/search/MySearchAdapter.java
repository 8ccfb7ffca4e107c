package com.ralvelor.search;

// The adapter for the auto complete list in the search box: MyActivitySearch
// only declares a field of this type and calls none of its members.
public class MySearchAdapter {
}
