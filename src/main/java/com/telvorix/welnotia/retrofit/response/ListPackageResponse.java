package com.telvorix.welnotia.retrofit.response;

/** Package list; nothing in the tree reads it yet, so it has no members. */
public class ListPackageResponse {
}
