#!/usr/bin/env bash
# Starts MariaDB, ClickHouse, the Kafka stand-in on localhost:9092, then the program on port 8080.
# Extra arguments go to the program, for example --db.switch=mariaDB or --init.switch=false.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/services.sh
mvn -q -B package -DskipTests
mkdir -p target
bash stubs/kafka.sh > target/kafka.log 2>&1 &
until grep -q "Kafka broker on" target/kafka.log 2>/dev/null; do sleep 1; done
exec java -jar target/galaxy-1.0.0.jar "$@"
