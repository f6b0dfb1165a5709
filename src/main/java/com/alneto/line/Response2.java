/*
 * Pairs a status flag with a message and uses Gson to turn them into JSON such as
 * {"status":true,"message":"text"}.
 */
package com.alneto.line;

import com.google.gson.Gson;

    class Response2 {

        private boolean status;
        private String message;

        public Response2(boolean success, String mess) {
            status = success;
            message = mess;
        }

        public String getGson() {

          Gson gson = new Gson();

          // Convert object to JSON string
          return gson.toJson(this);
        }
    }
