// Part of the backend stand-in (see BackendServer): quiz questions by type.
package com.pritania.backend;

/** The quiz: the questions of one type, from the "questions" key of the seed data (an array per type). */
class QuizRoutes {
    static void register(BackendServer server) {
        server.route("/quiz/questions",
                params -> server.data.getAsJsonObject("questions").get(BackendServer.require(params, "type")));
    }
}
