#!/usr/bin/env bash
# Builds the program and runs every test against the real MariaDB and ClickHouse.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/services.sh
mvn -B test
