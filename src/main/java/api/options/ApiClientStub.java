/*
 * Interface that adds no members to Api.Client.
 */
package api.options;

import com.google.android.gms.common.api.Api;

public interface ApiClientStub extends Api.Client {}
