// Plain stand-in for the Umeng update SDK, which is not served.
package com.umeng.update;

public class UpdateResponse {
}
