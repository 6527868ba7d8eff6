#!/usr/bin/env bash
# Starts the Kafka stand-in (stubs/KafkaBroker.java) on localhost:9092 in the foreground.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-classpath.txt
exec java -cp "$(cat target/test-classpath.txt)" stubs/KafkaBroker.java "$@"
