package app.drm;

/** Told the outcome of a provisioning request: the response body, or that the server refused it (400). */
interface ResponseHandler {
  void onResult(byte[] response);

  void onBadRequest();
}
