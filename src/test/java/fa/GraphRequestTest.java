/*
 * Sends one graph request to the SampleSession rule's server twice. The first send carries a wrong
 * fb_dtsg value, and validate must reject it with IOException. The second carries the value that
 * matches the cookie's user, and it must validate without throwing.
 */
package fa;

import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.talvinix.free.toolkit.SampleSession;

@RunWith(RobolectricTestRunner.class)
public class GraphRequestTest {
    @Rule
    public SampleSession fb = new SampleSession();

    @Test
    public void wrongFbDtsgFailsValidate() throws Exception {
        GraphRequest request = ea.GraphRequestFactory.newRequest("https://www.facebook.com/api/graphql/");
        HashMap<String, String> headers = new HashMap<>();
        headers.put("cookie", "c_user=100001; xs=xs-100001");
        request.setHeaders(headers);
        HashMap<String, String> params = new HashMap<>();
        params.put("__user", "100001");
        params.put("fb_dtsg", "forged");
        params.put("fb_api_req_friendly_name", "LikedPagesQuery");
        params.put("variables", "{}");
        request.setParams(params);
        // Only the response's validate call is expected to fail, so execute itself is not the step
        // that rejects the wrong value.
        request.config.lenient = true;
        GraphRequest.GraphResponse response = request.execute();
        assertThrows(IOException.class, response::validate);

        // This is the fb_dtsg value that LoginActivityTest also expects for user 100001. An
        // exception from validate here fails the test.
        params.put("fb_dtsg", "dtsg-100001");
        request.execute().validate();
    }
}
